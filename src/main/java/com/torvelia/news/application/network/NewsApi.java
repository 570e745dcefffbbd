package com.torvelia.news.application.network;

import a.b.k;

import com.torvelia.news.application.model.NewsApiResponse;

import e.c.f;
import e.c.u;

import java.util.Map;

/**
 * Retrofit service for the news API; every call takes its query parameters from the options map,
 * already URL-encoded.
 */
public interface NewsApi {

    @f(a = "top-headlines")
    public k<ApiResponse<NewsApiResponse>> topHeadlines(@u(a = true) Map<String, String> options);

    @f(a = "everything")
    public k<ApiResponse<NewsApiResponse>> everything(@u(a = true) Map<String, String> options);

    @f(a = "sources")
    public k<ApiResponse<Object>> sources(@u(a = true) Map<String, String> options);

}
