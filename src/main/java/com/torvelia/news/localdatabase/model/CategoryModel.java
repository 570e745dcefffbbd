/*
 * Holds one category's integer id and its list of articles, as read and written by
 * CategoryModelDaoImpl; an id that was never set reads as 1.
 */
package com.torvelia.news.localdatabase.model;

import com.torvelia.news.application.model.Article;

import java.util.List;

public final class CategoryModel {

    private int categoryId = 1;

    private List<Article> items;

    public final int getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setItems(List<Article> items) {
        this.items = items;
    }

    public final List<Article> getItems() {
        return items;
    }
}
