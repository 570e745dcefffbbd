/*
 * Pairs a display title with one NewsApiResponse; both are required to be non-null and are never
 * reassigned. Without its own equals, two instances match only when they are the same object.
 */
package com.torvelia.news.application.section;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.NewsApiResponse;

public final class TitledArticle {
    private final String title;
    private final NewsApiResponse data;

    public TitledArticle(String title, NewsApiResponse data) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.title = title;
        this.data = data;
    }
    public final String getTitle() {
        return this.title;
    }

    public final NewsApiResponse getData() {
        return this.data;
    }
}
