/*
 * Describes one entry of a dialog: a view type, a title, an icon value and a dark flag that is the
 * only field settable after construction. equals, hashCode and toString cover all four fields, so
 * calling setDark changes equality and the hash.
 */
package com.torvelia.news.application.model.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoreDialogModel {
    private final int viewType;

    private final String title;

    private final int icon;

    private boolean dark;


    public MoreDialogModel(int viewType, String title, int icon, boolean dark){
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.viewType = viewType;
        this.title = title;
        this.icon = icon;
        this.dark = dark;
    }

    // Default-arguments constructor: bit 3 of the mask leaves dark at false
    public MoreDialogModel(int viewType, String title, int icon, boolean dark, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 with dark true yields false, while mask 7 (7 & 8 = 0) keeps the passed
        // dark.
        this(viewType, title, icon, (mask & 8) != 0 ? false : dark);
    }


    public final int getViewType() {
        return this.viewType;
    }

    public final void setDark(boolean dark) {
        this.dark = dark;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final boolean isDark() {
        return this.dark;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MoreDialogModel)) {
                return false;
            }

            MoreDialogModel other = (MoreDialogModel) o;
            if (!(this.viewType == other.viewType) || !Intrinsics.areEqual(this.title, other.title) || !(this.icon == other.icon) || !(this.dark == other.dark)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        int viewTypeHash = this.viewType * 31;
        String titleValue = this.title;
        // Example: viewType 1, title "a" (97), icon 2 and dark true give ((97 + 31) * 31 + 2) * 31
        // + 1 = 123071.
        int result = (((titleValue != null ? titleValue.hashCode() : 0) + viewTypeHash) * 31 + this.icon) * 31;
        return result + (this.dark ? 1 : 0);
    }

    public String toString() {
        return "MoreDialogModel(viewType=" + this.viewType + ", title=" + this.title + ", icon=" + this.icon + ", isDark=" + this.dark + ")";
    }
}
