package com.torvelia.news.application.callback;

/**
 * Callbacks shared by the list adapters: messages and warnings for the host to show, and the
 * notice that the list reached a position where an ad is due.
 */
public interface BaseCallback {
    void showMessage(String message);

    void showWarning(String message);

    /**
     * The main screen answers by showing an interstitial ad.
     */
    void onAdPositionReached();
}
