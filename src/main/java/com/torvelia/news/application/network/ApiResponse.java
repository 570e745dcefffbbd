/*
 * Generic envelope for the service's JSON replies. status, code and message default to empty
 * strings when the reply omits them, while articles and sources stay null. The Gson used by
 * ApiClient skips fields without @Expose, so every mapped field carries it.
 */
package com.torvelia.news.application.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse<T> {


    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("code")
    private String code = "";

    @Expose
    @SerializedName("message")
    private String message = "";

    @Expose
    @SerializedName("articles")
    private List<? extends T> articles;

    @Expose
    @SerializedName("sources")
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
     * Unchecked cast of the stored wildcard list, and it returns null when the reply had no
     * "articles".
     */
    public final List<T> getArticles() {
        return (List<T>) articles;
    }

    public final List<T> getSources() {
        return (List<T>) sources;
    }
}
