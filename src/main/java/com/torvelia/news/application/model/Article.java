/*
 * Holds an article's title, source and a mutable highlighted flag, and lets Android carry it as a
 * Parcelable. writeToParcel writes the title, the source and a flag byte, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. Every constructor ends in
 * the three-argument one, so title and source are never null. equals and hashCode cover all three
 * fields, while toString shows only the title.
 */
package com.torvelia.news.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Article implements Parcelable {

    private final String title;

    private boolean highlighted;

    private final String source;


    /**
     * Android looks up this static field by name to rebuild Articles, and arrays of them, from a
     * Parcel.
     */
    public static final ArticleCreator CREATOR = new Article.ArticleCreator((DefaultConstructorMarker) null);

    public Article(Parcel parcel) {
        // Java evaluates arguments left to right, so the parcel is checked first, then title,
        // source and the flag byte are read in writeToParcel's order; any nonzero byte means true.
        this(readCheckedString(checkParcel(parcel)), readCheckedString(parcel), parcel.readByte() != (byte) 0);
    }

    // Runs the parcel check before anything is read from it
    private static Parcel checkParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return parcel;
    }

    /**
     * Fails when readString yields null, so a parcel holding a null string cannot produce an
     * Article.
     */
    private static String readCheckedString(Parcel parcel) {
        String value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        return value;
    }

    public Article(String title, String source, boolean highlighted) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.title = title;
        this.source = source;
        this.highlighted = highlighted;
    }

    // Default-arguments constructor: bit 2 of the mask leaves highlighted at false
    public Article(String title, String source, boolean highlighted, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 or 5 gives false whatever highlighted was passed, while mask 3 (3 & 4 =
        // 0) keeps the passed value.
        this(title, source, (mask & 4) != 0 ? false : highlighted);
    }

    public String getTitle() {
        return this.title;
    }

    public void setHighlighted(boolean highlighted) {
       this.highlighted = highlighted;
    }

    public String getSource() {
        return this.source;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Article)) {
                return false;
            }

            Article other = (Article) o;
            // highlighted takes part, so setHighlighted changes whether two otherwise equal
            // articles match.
            if (!Intrinsics.areEqual(title, other.title) || !Intrinsics.areEqual(source, other.source) || highlighted != other.highlighted) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        String titleValue = this.title;
        // Example: title "a" (hash 97), source "b" (98) and highlighted true give (97 * 31 + 98) *
        // 31 + 1 = 96256.
        int result = ((titleValue != null ? titleValue.hashCode() : 0) * 31 + (this.source != null ? this.source.hashCode() : 0)) * 31;
        return result + (this.highlighted ? 1 : 0);
    }

    public String toString() {
        return "" + this.title;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.source);
        parcel.writeByte(this.highlighted ? (byte) 1 : 0);
    }

    public static final class ArticleCreator implements Parcelable.Creator {
        private ArticleCreator() {}

        public ArticleCreator(DefaultConstructorMarker marker) {
            this();
        }

        public Article createArticle(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Article(parcel);
        }

        public Article[] newArticleArray(int size) {
            return new Article[size];
        }

        public Object createFromParcel(Parcel source) {
            return this.createArticle(source);
        }

        public Object[] newArray(int size) {
            return this.newArticleArray(size);
        }
    }

}
