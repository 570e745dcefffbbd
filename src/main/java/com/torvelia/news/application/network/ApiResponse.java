package com.torvelia.news.application.network;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.List;

/**
 * Gson model of a response envelope. Only one of articles and sources is expected to be filled,
 * depending on the endpoint.
 */
public final class ApiResponse<T> {


    @a_2
    @c_2(a = "status")
    private String status = "";

    @a_2
    @c_2(a = "code")
    private String code = "";

    @a_2
    @c_2(a = "message")
    private String message = "";

    @a_2
    @c_2(a = "articles")
    private List<? extends T> articles;

    @a_2
    @c_2(a = "sources")
    private List<? extends T> sources;



    public final String getStatus() {
        return status;
    }

    public final void setArticles(List<? extends T> articles) {
        this.articles = articles;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Unchecked cast from the wildcard list; returns null when the field was absent from the JSON.
     */
    public final List<T> getArticles() {
        return (List<T>) articles;
    }

    public final List<T> getSources() {
        return (List<T>) sources;
    }
}
