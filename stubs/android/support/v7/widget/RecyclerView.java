/**
 * Stand-in for the Android support library's RecyclerView (not served by any registry here):
 * a vertical LinearLayout that lays out every row the adapter has, with no recycling. It keeps
 * the adapter / view holder / change-notice / item decoration / item touch listener shape the
 * app uses.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter notice lands on the rows: a full change rebuilds every row from fresh holders, a
 * range change rebinds existing holders and a removal drops views and renumbers the holders after
 * them, each ending by turning decoration offsets into row margins. Item touch listeners are
 * offered each event in turn, and the first to intercept keeps the gesture until up or cancel.
 */
public class RecyclerView extends LinearLayout {

    public static final int NO_POSITION = -1;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> itemDecorations = new ArrayList<>();
    private final List<OnItemTouchListener> onItemTouchListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new RowsObserver();
    private final State state = new State();

    private LayoutManager layoutManager;
    private Adapter adapter;
    private OnItemTouchListener activeOnItemTouchListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /**
     * The layout manager is only stored here; the library lays out no rows without one, while this
     * stub shows them either way.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuildRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        itemDecorations.add(decor);
        applyItemOffsets();
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        onItemTouchListeners.add(listener);
    }

    /** Returns the topmost row whose (translated) bounds contain the point, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /**
     * A view that is not one of the rows gives null here, while the library throws for a view that
     * has another parent.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : itemDecorations) {
            decor.onDraw(c, this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeOnItemTouchListener = null;
        }
        return dispatchToOnItemTouchListeners(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeOnItemTouchListener != null) {
            activeOnItemTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeOnItemTouchListener = null;
            }
            return true;
        }
        dispatchToOnItemTouchListeners(e);
        // Like a scrolling list, the list keeps the gesture it was given.
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private boolean dispatchToOnItemTouchListeners(MotionEvent e) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    private void rebuildRows() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolder holder = adapter.createHolder(this, viewType);
            holder.itemViewType = viewType;
            holder.position = i;
            adapter.bindHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        applyItemOffsets();
    }

    private void rebindRows(int positionStart, int itemCount) {
        for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
            adapter.bindHolder(holders.get(i), i);
        }
        applyItemOffsets();
    }

    private void removeRows(int positionStart, int itemCount) {
        for (int k = 0; k < itemCount && positionStart < holders.size(); k++) {
            ViewHolder removed = holders.remove(positionStart);
            removed.position = NO_POSITION;
            removeView(removed.itemView);
        }
        for (int i = positionStart; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        applyItemOffsets();
    }

    /** Puts each decoration's item offsets on its row as extra margins. */
    private void applyItemOffsets() {
        Rect outRect = new Rect();
        for (ViewHolder holder : holders) {
            Rect total = new Rect();
            for (ItemDecoration decor : itemDecorations) {
                outRect.setEmpty();
                decor.getItemOffsets(outRect, holder.itemView, this, state);
                total.left += outRect.left;
                total.top += outRect.top;
                total.right += outRect.right;
                total.bottom += outRect.bottom;
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Offsets become margins on the row's own layout params and are skipped for rows whose
            // params are not MarginLayoutParams; the library adds them to the child's bounds on
            // each layout pass and leaves the params untouched.
            if (params instanceof MarginLayoutParams && !total.equals(holder.appliedOffsets)) {
                MarginLayoutParams margins = (MarginLayoutParams) params;
                Rect old = holder.appliedOffsets;
                margins.setMargins(margins.leftMargin - old.left + total.left,
                        margins.topMargin - old.top + total.top,
                        margins.rightMargin - old.right + total.right,
                        margins.bottomMargin - old.bottom + total.bottom);
                holder.appliedOffsets.set(total);
                holder.itemView.setLayoutParams(margins);
            }
        }
    }

    private class RowsObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuildRows();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebindRows(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            removeRows(positionStart, itemCount);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(position, 1);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(position, 1);
            }
        }

        /**
         * A null or already registered observer is simply added here, and removing one that was
         * never added does nothing; the library's observable throws in all three cases.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        private ViewHolder createHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        private void bindHolder(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;
        private int itemViewType;
        private final Rect appliedOffsets = new Rect();

        /**
         * A null item view is accepted here, while the library's constructor throws.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
