/*
 * Lets a view holder react when a drag or swipe begins and ends.
 */
package com.torvelia.news.application.touch;

public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
