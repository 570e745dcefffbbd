package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener under its shrunk name a_2 (no ad network here): every
 * callback is a no-op for subclasses to override.
 */
public abstract class a_2 {

    /** The ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    public void a() {
    }

    public void b() {
    }

    /** The ad was closed. */
    public void c() {
    }

    public void d() {
    }
}
