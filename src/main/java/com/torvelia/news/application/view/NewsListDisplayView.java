/*
 * Base view contract plus one method that receives the news items to list.
 */
package com.torvelia.news.application.view;

import com.torvelia.news.application.model.NewsApiResponse;

import java.util.List;

public interface NewsListDisplayView extends BaseView {
    void showNewsList(List<NewsApiResponse> newsItems);
}
