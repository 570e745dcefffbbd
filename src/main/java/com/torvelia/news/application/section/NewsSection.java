/*
 * Holds a section id fixed at construction and a list of articles supplied later through
 * setArticles. Reading the list before it is set throws UninitializedPropertyAccessException
 * naming "data".
 */
package com.torvelia.news.application.section;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.NewsApiResponse;

import java.util.List;

public final class NewsSection {
    /**
     * Being public, this field can also be assigned directly, skipping setArticles' null check.
     */
    public List<NewsApiResponse> articles;

    // Immutable
    private String sectionId;

    public NewsSection(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        sectionId = id;
    }

    public final List<NewsApiResponse> getArticles() {
        List<NewsApiResponse> list = this.articles;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        return list;
    }

    public final void setArticles(List<NewsApiResponse> value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.articles = value;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

}
