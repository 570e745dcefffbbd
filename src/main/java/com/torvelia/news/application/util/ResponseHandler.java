/*
 * Converts a network reply into a single callback. Anything that is not an ApiResponse, or a null
 * callback, is ignored. With status "ok" and data in articles or sources, onSuccess gets articles
 * if that field is non-null, otherwise sources. With "ok" and no data, onError("3") is called.
 * With any other status, onError gets the reply's message. For example, status "ok" with articles
 * [] and sources null gives onError("3").
 */
package com.torvelia.news.application.util;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.network.ApiResponse;
import com.torvelia.news.application.repository2.NewsRepository;

import java.util.List;

public final class ResponseHandler {

    // True for a non-empty list whose first element is not null
    private final boolean hasData(Object value) {
        if (value != null && value instanceof List) {
            // Only the first element is checked for null, so a list like [a, null] still counts as
            // data.
            if (!((List)value).isEmpty() && ((List)value).get(0) != null)
            return true;
            else return false;
        } else {
            return false;
        }
    }

    public final void handleResponse(NewsRepository.NewsCallback callback, Object genericResponseModel) {
        // Throws if the model itself is null.
        Intrinsics.checkParameterIsNotNull(genericResponseModel, "genericResponseModel");
        if ((genericResponseModel instanceof ApiResponse) && callback != null) {
            if (Intrinsics.areEqual(((ApiResponse)genericResponseModel).getStatus(), "ok")) {
                if (!this.hasData(((ApiResponse)genericResponseModel).getArticles()) && !this.hasData(((ApiResponse)genericResponseModel).getSources())) {
                    callback.onError("3");
                } else {
                    // The choice tests articles for null, not for data, so a non-null empty
                    // articles list is passed even when sources has data.
                    callback.onSuccess(((ApiResponse)genericResponseModel).getArticles() == null ? ((ApiResponse)genericResponseModel).getSources() : ((ApiResponse)genericResponseModel).getArticles());
                }
            } else {
                // Passes "" when the reply carried no message.
                callback.onError(((ApiResponse)genericResponseModel).getMessage());
            }
        }

    }

    private ResponseHandler() {
    }

    /**
     * The single instance, since the constructor is private.
     */
    public static final com.torvelia.news.application.util.ResponseHandler INSTANCE = new com.torvelia.news.application.util.ResponseHandler();
}
