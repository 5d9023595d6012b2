/*
 * Receives a list of ClassInfo entries for the screen to show.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.ClassInfo;

import java.util.List;

public interface TeacherMeView {
    void getCLassList(List<ClassInfo> list);
}
