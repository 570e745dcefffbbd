/*
 * Adds to the base view contract a single method that receives a page of news articles.
 */
package com.torvelia.news.application.presenter.data;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.view.BaseView;

import java.util.List;

public interface NewsLoadView extends BaseView {
    void showNewsPage(List<NewsApiResponse> newsList);
}
