/*
 * Holds one article as Gson maps it from the news service: six string fields named by
 * @SerializedName, plus a highlighted flag outside that mapping. NewsRepository sets highlighted
 * on articles whose title is found among the favourites. The flag is left out of equals, hashCode
 * and toString, so marking an article does not change how it compares or prints. Only title is
 * null-checked when built through the constructor; the other fields may be null, and the
 * comparison methods allow for that.
 */
package com.torvelia.news.application.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one news article from the server response.
 * The serialized field names are:
 * 'author': The author
 * 'title' : The headline
 * 'description' : body
 * 'url' : webLink
 * 'urlToImage' : thumbnail
 * 'publishedAt' : article date
 */

public final class NewsApiResponse {
    @Expose
    @SerializedName("author")
    private String author = null;

    @Expose
    @SerializedName("title")
    private String title = null;

    @Expose
    @SerializedName("description")
    private String description = null;

    @Expose
    @SerializedName("url")
    private String url = null;

    @Expose
    @SerializedName("urlToImage")
    private String urlToImage = null;

    @Expose
    @SerializedName("publishedAt")
    private String publishedAt = null;

    private boolean highlighted;

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }


    public NewsApiResponse(String author, String title, String description, String url, String
            urlToImage, String publishedAt) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.author = author;
        this.title = title;
        this.description = description;
        this.url = url;
        this.urlToImage = urlToImage;
        this.publishedAt = publishedAt;
    }

    /**
     * toString() method override
     */

    public String toString() {
        return "NewsApiResponse(author=" + this.author + ", title=" + this.title + ", description=" + this.description + ", url=" + this.url + ", urlToImage=" + this.urlToImage + ", publishedAt=" + this.publishedAt + ")";
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUrlToImage() {
        return this.urlToImage;
    }

    public final String getPublishedAt() {
        return this.publishedAt;
    }

    public int hashCode() {
        String value = this.author;
        int authorHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        // Each step adds a field's hash (null counts as 0) to the running total and multiplies by
        // 31. Example: with only title "a" set, title gives 97 * 31 = 3007, then description, url
        // and urlToImage give 93217, 2889727 and 89581537, and publishedAt adds 0.
        int result = ((value != null ? value.hashCode() : 0) + authorHash) * 31;
        value = this.description;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.url;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.urlToImage;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.publishedAt;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewsApiResponse) {
                NewsApiResponse other = (NewsApiResponse) o;
                // Intrinsics.areEqual treats two nulls as equal, so a field missing on both sides
                // still matches.
                if (Intrinsics.areEqual(author, other.author) && Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(description, other.description) && Intrinsics.areEqual(url, other.url) && Intrinsics.areEqual(urlToImage, other.urlToImage) && Intrinsics.areEqual(publishedAt, other.publishedAt)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
