/*
 * Declares three GET endpoints whose relative paths resolve against ApiClient's base URL. Each
 * emits the parsed envelope through an RxJava Observable. Because the query maps are marked
 * encoded, keys and values are sent as given, so callers must percent-encode them.
 */
package com.torvelia.news.application.network;

import io.reactivex.Observable;

import com.torvelia.news.application.model.NewsApiResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface NewsApi {

    @GET("top-headlines")
    public Observable<ApiResponse<NewsApiResponse>> topHeadlines(@QueryMap(encoded = true) Map<String, String> options);

    @GET("everything")
    public Observable<ApiResponse<NewsApiResponse>> everything(@QueryMap(encoded = true) Map<String, String> options);

    @GET("sources")
    public Observable<ApiResponse<Object>> sources(@QueryMap(encoded = true) Map<String, String> options);

}
