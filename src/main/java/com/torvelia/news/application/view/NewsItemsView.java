/*
 * Base view contract plus showNews, which NewsFragment2 implements to refill its article list.
 */
package com.torvelia.news.application.view;

import com.torvelia.news.application.model.NewsApiResponse;

import java.util.List;

public interface NewsItemsView extends BaseView{

    void showNews(List<NewsApiResponse> response);
}
