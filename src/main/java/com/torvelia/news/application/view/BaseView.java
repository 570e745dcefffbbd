/*
 * Common view contract: loading indicator on and off, error text, and an empty state.
 */
package com.torvelia.news.application.view;

public interface BaseView {

    void showLoading();
    void hideLoading();
    void showErrorMessage(String error);
    void showNoData();
}
