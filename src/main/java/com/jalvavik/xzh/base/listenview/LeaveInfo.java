/*
 * Callback that hands one LeaveBean to the screen showing it.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.LeaveBean;

public interface LeaveInfo {
    void leaveInfo(LeaveBean data);
}
