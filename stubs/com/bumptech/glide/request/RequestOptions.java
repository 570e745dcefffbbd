/**
 * Stand-in for Glide's RequestOptions (the app's Glide build is not used here): the placeholder
 * and error drawables and center-crop of a request; a priority is accepted and not used.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;

public class RequestOptions {

    private boolean centerCrop;
    private int placeholderId;
    private int errorId;

    public RequestOptions() {
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /**
     * The priority is ignored here, while Glide's RequestOptions keeps it.
     */
    public RequestOptions priority(Priority priority) {
        return this;
    }

    public final boolean isCenterCrop() {
        return centerCrop;
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getErrorId() {
        return errorId;
    }
}
