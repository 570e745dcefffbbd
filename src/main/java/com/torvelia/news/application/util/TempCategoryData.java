/*
 * Immutable value pairing a list of articles with a checked count, using field-based equality,
 * hashing and text form. The constructor stores the given list reference, so later changes the
 * caller makes to that list show through getData.
 */
package com.torvelia.news.application.util;

import kotlin.jvm.internal.Intrinsics;

import com.torvelia.news.application.model.Article;

import java.util.List;

public final class TempCategoryData {

    private final List<Article> data;
    private final int checkedCount;

    /**
     * Throws if data is null, and checkedCount is not checked against the list size, so any int is
     * accepted.
     */
    public TempCategoryData(List<Article> data, int checkedCount) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.checkedCount = checkedCount;
    }

    public final List<Article> getData() {
        return this.data;
    }

    public final int getCheckedCount() {
        return this.checkedCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TempCategoryData) {
                TempCategoryData that = (TempCategoryData)other;
                // Lists compare element by element through their equals method, and the counts
                // must match exactly.
                if(Intrinsics.areEqual(this.data, that.data) && this.checkedCount == that.checkedCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Article> list = this.data;
        // For example, a list hash of 7 and a count of 2 give 7 * 31 + 2 = 219.
        return (list != null?list.hashCode():0) * 31 + this.checkedCount;
    }

    @Override
    public String toString() {
        // The text includes each article's own toString output.
        return "TempCategoryData(data=" + this.data + ", checkedCount=" + this.checkedCount + ")";
    }
}
