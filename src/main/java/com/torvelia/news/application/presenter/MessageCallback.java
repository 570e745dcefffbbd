package com.torvelia.news.application.presenter;

/**
 * Callbacks for messages, warnings and the notice that an ad is due.
 */
public interface MessageCallback {
    void showMessage(String message);
    void onAdPositionReached();
    void showWarning(String message);
}
