package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest under its shrunk name c_2 (no ad network here), with its
 * Builder as c_2.a_2; a request carries nothing.
 */
public final class c_2 {

    private c_2() {
    }

    /** Builder for a request. */
    public static final class a_2 {

        public a_2() {
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
