package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd under its shrunk name g (no ad network here): a
 * load never fills; it is loading until a main-thread post tells the listener it failed with error
 * code 3 (no fill). Nothing is ever loaded, and show does nothing.
 */
public final class g {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;
    private boolean loading;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request; it always fails with no fill. */
    public void a(c_2 request) {
        // This load always fails with no fill, unlike the real InterstitialAd, which fetches an
        // ad.
        loading = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Sets the ad listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    /** Whether a load is in progress. */
    public boolean b() {
        return loading;
    }

    /** Shows the loaded ad: there is none, so nothing is shown. */
    public void c() {
    }
}
