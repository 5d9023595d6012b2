package com.jalvavik.xzh.base.listenview;

/**
 * Shows the unread count and whether the learning archive entry is shown.
 */
public interface ShowView {
    void showNum(String num);

    void showArchive(boolean show);
}
