/*
 * Adapts ItemTouchHelper gestures to a list adapter and its view holders. Long press starts a
 * drag. Grid layouts allow dragging in four directions with no swipe; other layouts allow vertical
 * drag and horizontal swipe. Moves and swipes are forwarded to the ItemTouchListener by adapter
 * position. Holders implementing ItemTouchViewHolder are told when a gesture starts and when it
 * ends. Swiped items fade as they travel, and clearView restores full opacity.
 */
package com.torvelia.news.application.touch;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * When you want implement drag-and-drop and swipe-dismiss, you can use this class.
 * You can also change RecyclerView.ViewHolder by implementing ItemTouchViewHolder.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Full opacity, the starting point of the swipe fade and the value restored in clearView.
     */
    private static float alpha = 1f;

    private final ItemTouchListener adapter;

    public ItemTouchCallback(ItemTouchListener adapter) {
        this.adapter = adapter;
    }

    private static float readAlpha() {
        return alpha;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
        // Refuses moves between items of different view types, so the adapter only reorders items
        // of the same type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        // The idle state is skipped because the end of a gesture is reported through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it is swiped further away
            float swipeAlpha = readAlpha() - Math.abs(dX) / viewHolder.itemView.getWidth();
            // On a 400-pixel-wide item, dX of -100 gives alpha 0.75. Translation is set here
            // because the default drawing is skipped for swipes.
            viewHolder.itemView.setAlpha(swipeAlpha);
            viewHolder.itemView.setTranslationX(dX);
        }
        else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets any fade left by a partial swipe so the reused view does not stay translucent.
        viewHolder.itemView.setAlpha(readAlpha());
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
