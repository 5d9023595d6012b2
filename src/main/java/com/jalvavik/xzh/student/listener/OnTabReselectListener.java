package com.jalvavik.xzh.student.listener;

/**
 * Receives the activity tag of the tab reported as reselected.
 */
public interface OnTabReselectListener {
    void onTabReselect(String activityTag);
}
