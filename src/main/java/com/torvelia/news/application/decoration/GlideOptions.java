/*
 * Builds the Glide request options shared by image loads: center-crop, the placeholder drawable
 * both while loading and on error, and high priority.
 */
package com.torvelia.news.application.decoration;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torvelia.news.application.R;

/**
 * Singleton class that holds the default Glide request options
 */

public final class GlideOptions {
    public static final GlideOptions INSTANCE= new GlideOptions();

    private GlideOptions(){}

    public final RequestOptions getDefaultOptions() {
        // A new object is built on each call, so a caller changing the result does not change
        // later calls.
        RequestOptions options= new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH) ;

        return  options;
    }

}
