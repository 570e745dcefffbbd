/**
 * Stand-in for the Android support library's ViewPager (not served by any registry here): a
 * FrameLayout showing one adapter page at a time (the other pages are GONE). A horizontal swipe
 * moves to the next (swipe left) or previous (swipe right) page, with no scrolling animation.
 * Each time the page changes, or a page view is added, the page transformer gets each page's
 * position relative to the current page (0 shown, -1 previous, +1 next, ...). Page change
 * listeners hear of each change of the current page through onPageSelected.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private PageTransformer pageTransformer;
    private int currentItem;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    /** Instantiates every page of the new adapter and shows page 0. */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                adapter.destroyItem(this, i, items.get(i));
            }
            items.clear();
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                items.add(adapter.instantiateItem(this, i));
            }
        }
        updatePages();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Positions outside the pages are clamped to the first or last page. */
    public void setCurrentItem(int item) {
        if (items.isEmpty()) {
            return;
        }
        int previousItem = currentItem;
        currentItem = Math.max(0, Math.min(item, items.size() - 1));
        updatePages();
        if (currentItem != previousItem) {
            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageSelected(currentItem);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /** The drawing order flag is ignored, as only one page is drawn. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        updatePages();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updatePage(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // A horizontal drag is taken from the page's views; the rest of it comes to onTouchEvent.
                return isHorizontalDrag(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isHorizontalDrag(event)) {
                    setCurrentItem(event.getX() < downX ? currentItem + 1 : currentItem - 1);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        return dx > touchSlop && dx > dy;
    }

    private void updatePages() {
        for (int i = 0; i < getChildCount(); i++) {
            updatePage(getChildAt(i));
        }
    }

    /** Views not (yet) known as a page view are left alone. */
    private void updatePage(View child) {
        int position = positionOf(child);
        if (position < 0) {
            return;
        }
        child.setVisibility(position == currentItem ? VISIBLE : GONE);
        if (pageTransformer != null) {
            pageTransformer.transformPage(child, position - currentItem);
        }
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
