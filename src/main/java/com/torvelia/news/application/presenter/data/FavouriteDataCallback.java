/*
 * Callback pair for a favourites load: the category list on success, or a message on failure.
 */
package com.torvelia.news.application.presenter.data;

import com.torvelia.news.localdatabase.model.CategoryModel;

import java.util.List;

public interface FavouriteDataCallback {
    void onFavouritesLoaded(List<CategoryModel> categories);
    void onError(String message);
}
