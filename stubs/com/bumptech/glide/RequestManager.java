/**
 * Stand-in for Glide's RequestManager (the app's Glide build is not used here): starts a
 * request for an image address.
 */
package com.bumptech.glide;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder load(String string) {
        return new RequestBuilder(string);
    }
}
