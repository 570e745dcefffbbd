package com.torvelia.news.application.presenter;

/**
 * Callbacks for messages, warnings and a loading state.
 */
public interface MessageCallback {
    void showMessage(String message);
    void showLoading2();
    void showWarning(String message);
}
