/*
 * Single callback telling a screen that an operation succeeded.
 */
package com.jalvavik.xzh.base.listenview;

public interface SuccessView {
    void success();
}
