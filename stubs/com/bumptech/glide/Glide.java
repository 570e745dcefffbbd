/**
 * Stand-in for Glide's entry point (the app's Glide build is not used here): hands out a
 * RequestManager for a view or a fragment. Requests are not tied to any lifecycle.
 */
package com.bumptech.glide;

import android.support.v4.app.Fragment;
import android.view.View;

public class Glide {

    private static final RequestManager REQUEST_MANAGER = new RequestManager();

    private Glide() {
    }

    /**
     * The view is ignored; every caller shares one manager.
     */
    public static RequestManager with(View view) {
        return REQUEST_MANAGER;
    }

    public static RequestManager with(Fragment fragment) {
        return REQUEST_MANAGER;
    }
}
