package com.jalvavik.xzh.base.listenview;

/**
 * Receives what a dialog returns.
 */
public interface DialogResultListener<T> {
    void result(T data);
}
