package com.jalvavik.xzh.base.listenview;

/**
 * A screen that shows an error state and an empty state.
 */
public interface BaseView {
    void Error();

    void showEmptyLayout();
}
