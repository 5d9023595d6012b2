/*
 * Callback that hands one ClassInfo to the screen showing it.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.ClassInfo;

public interface ClassInfoView {
    void classInfo(ClassInfo info);
}
