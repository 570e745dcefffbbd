/*
 * Pairs a tab title with the Fragment shown for it; the constructor rejects null for either. Two
 * models are equal when their titles match and their fragments are equal by Fragment.equals, and
 * toString includes the fragment's own text.
 */
package com.torvelia.news.application.model.ui;

import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class NewsTabModel {
    private final String title;

    private final Fragment fragment;

    public NewsTabModel(String title, Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.title = title;
        this.fragment = fragment;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof NewsTabModel)) {
                return false;
            }

            NewsTabModel other = (NewsTabModel) o;
            if (!Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.fragment, other.fragment)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        String titleValue = this.title;
        // Example: title "a" (97) and a fragment whose hashCode is h give 97 * 31 + h = 3007 + h.
        int result = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        Fragment fragmentValue = this.fragment;
        return result + (fragmentValue != null ? fragmentValue.hashCode() : 0);
    }

    public String toString() {
        return "NewsTabModel(title=" + this.title + ", fragment=" + this.fragment + ")";
    }

}
