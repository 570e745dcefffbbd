/*
 * Declares favourite-article storage: a reactive read of every saved article, an id lookup, and
 * saving or deleting one entry.
 */
package com.torvelia.news.application.database;

import io.reactivex.Observable;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.section.TitledArticle;

import java.util.List;

public interface FavouriteDao {

    Observable<List<NewsApiResponse>> getFavourites();

    String getFavouriteId(String id);

    void saveFavourite(TitledArticle favouriteData);

    void deleteFavourite(String id);
}
