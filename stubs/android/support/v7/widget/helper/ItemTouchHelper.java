/**
 * Stand-in for the Android support library's ItemTouchHelper (not served by any registry here):
 * swipe-to-dismiss only. A horizontal drag on a row that its Callback lets swipe that way is
 * followed with onChildDraw; released past half the row's width it is reported to onSwiped,
 * otherwise clearView puts it back. Drag-to-reorder is not done.
 */
package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A down on a row makes it a candidate; the first move beyond the touch slop, more sideways than
 * vertical and in a direction its swipe flags allow, selects it and takes over the gesture, so
 * later moves slide it and up or cancel releases it.
 */
public class ItemTouchHelper {

    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;

    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    /**
     * Fixed at half the row width; the library asks Callback.getSwipeThreshold, whose default is
     * also half, and also dismisses on a fast enough fling, which this stub never does.
     */
    private static final float SWIPE_THRESHOLD = 0.5f;

    private final Callback callback;
    private final SwipeListener swipeListener = new SwipeListener();
    private RecyclerView recyclerView;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The library detaches its listener from the previous RecyclerView first; here the old
        // list keeps this listener and still feeds it events.
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnItemTouchListener(swipeListener);
        }
    }

    private class SwipeListener implements RecyclerView.OnItemTouchListener {
        private float initialX;
        private float initialY;
        private RecyclerView.ViewHolder candidate;
        private RecyclerView.ViewHolder selected;
        private int selectedSwipeFlags;
        private float dX;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = e.getX();
                    initialY = e.getY();
                    View child = rv.findChildViewUnder(initialX, initialY);
                    candidate = child == null ? null : rv.getChildViewHolder(child);
                    selected = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (selected == null) {
                        checkSelectForSwipe(rv, e);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    candidate = null;
                    break;
            }
            return selected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (selected == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    updateDx(e);
                    // The library passes the list's own drawing canvas; this stub passes a new
                    // unattached Canvas, so anything drawn on it never shows.
                    callback.onChildDraw(new Canvas(), rv, selected, dX, 0f, ACTION_STATE_SWIPE, true);
                    break;
                case MotionEvent.ACTION_UP:
                    updateDx(e);
                    release(rv, true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    release(rv, false);
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private void checkSelectForSwipe(RecyclerView rv, MotionEvent e) {
            if (candidate == null || !callback.isItemViewSwipeEnabled()) {
                return;
            }
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            int touchSlop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                return;
            }
            int swipeFlags = (callback.getMovementFlags(rv, candidate) >> 8) & 0xff;
            if ((absoluteFlags(rv, swipeFlags) & (dx < 0 ? LEFT : RIGHT)) == 0) {
                return;
            }
            selected = candidate;
            selectedSwipeFlags = swipeFlags;
            candidate = null;
            callback.onSelectedChanged(selected, ACTION_STATE_SWIPE);
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            updateDx(e);
            callback.onChildDraw(new Canvas(), rv, selected, dX, 0f, ACTION_STATE_SWIPE, true);
        }

        /** Follows the finger from the down point, but only in directions the row may be swiped. */
        private void updateDx(MotionEvent e) {
            int allowed = absoluteFlags(recyclerView, selectedSwipeFlags);
            dX = e.getX() - initialX;
            if ((allowed & LEFT) == 0) {
                dX = Math.max(0f, dX);
            }
            if ((allowed & RIGHT) == 0) {
                dX = Math.min(0f, dX);
            }
        }

        private void release(RecyclerView rv, boolean mayDismiss) {
            RecyclerView.ViewHolder holder = selected;
            selected = null;
            if (mayDismiss && dX != 0f && Math.abs(dX) >= holder.itemView.getWidth() * SWIPE_THRESHOLD) {
                int direction = dX < 0 ? LEFT : RIGHT;
                if ((selectedSwipeFlags & direction) == 0) {
                    direction = toRelative(rv, direction);
                }
                callback.onSwiped(holder, direction);
            } else {
                callback.clearView(rv, holder);
            }
            callback.onSelectedChanged(null, ACTION_STATE_IDLE);
        }
    }

    /** Turns START / END into LEFT / RIGHT for the view's layout direction. */
    private static int absoluteFlags(View view, int flags) {
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int result = flags & (LEFT | RIGHT);
        if ((flags & START) != 0) {
            result |= rtl ? RIGHT : LEFT;
        }
        if ((flags & END) != 0) {
            result |= rtl ? LEFT : RIGHT;
        }
        return result;
    }

    /** Turns LEFT / RIGHT into START / END for the view's layout direction. */
    private static int toRelative(View view, int direction) {
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (direction == LEFT) {
            return rtl ? END : START;
        }
        return rtl ? START : END;
    }

    public abstract static class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ((swipeFlags | dragFlags) << (ACTION_STATE_IDLE * 8))
                    | (swipeFlags << (ACTION_STATE_SWIPE * 8))
                    | (dragFlags << (ACTION_STATE_DRAG * 8));
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    }
}
