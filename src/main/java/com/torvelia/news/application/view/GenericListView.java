/*
 * Display contract that receives a list of untyped items to show.
 */
package com.torvelia.news.application.view;

import java.util.List;

public interface GenericListView {

    void showItems(List<Object> items);
}
