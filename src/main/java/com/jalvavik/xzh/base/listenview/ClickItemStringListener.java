/*
 * Callback reporting a clicked item by its string value.
 */
package com.jalvavik.xzh.base.listenview;

public interface ClickItemStringListener {
    void onLickItem(String s);
}
