/*
 * Callback reporting the position of a clicked list item.
 */
package com.jalvavik.xzh.base.listenview;

public interface ClickItemListener {
    void onLickItem(int pos);
}
