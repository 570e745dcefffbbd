package com.torvelia.com.newsapplication.interfaces;

import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.presenter.MessageCallback;

/**
 * Operations a hosting activity offers its news fragments: the message callbacks plus handling of
 * a chosen news item.
 */
public interface ActivityOperations extends MessageCallback {
    /**
     * The main screen passes the item to its trending page to unmark.
     */
    void handleResponse(NewsApiResponse response);
}
