package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.UpdateBean;

/**
 * Receives the app update information (may be null).
 */
public interface UpdateView {
    void updateView(UpdateBean data);
}
