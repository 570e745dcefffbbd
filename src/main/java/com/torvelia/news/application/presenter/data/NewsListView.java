/*
 * Extends the shared loading, error and no-data view contract with showing a news list or an
 * empty-list state.
 */
package com.torvelia.news.application.presenter.data;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.view.BaseView;

import java.util.List;

public interface NewsListView extends BaseView {
    void showNewsList(List<NewsApiResponse> newsList);
    void showEmptyList();
}
