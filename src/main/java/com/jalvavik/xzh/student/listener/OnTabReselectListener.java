package com.jalvavik.xzh.student.listener;

/**
 * Receives the message count that the tab shows as its badge.
 */
public interface OnTabReselectListener {
    void onTabReselect(String msgNum);
}
