/*
 * Receives reorder and dismiss events, by adapter position, from ItemTouchCallback.
 */
package com.torvelia.news.application.touch;

public interface ItemTouchListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
