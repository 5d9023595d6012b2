/*
 * Each part arrives by its own call; setClassItem and setClassMebList take different element
 * types, XzGroupInfoBean and TeacherClassInfo, and BaseView adds the error and empty states.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.TeacherClassInfo;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;

import java.util.List;

/**
 * The headmaster's class detail: overview, groups and members.
 */
public interface TDetaileView extends BaseView {
    void setClassTopInfo(ThomeList info);

    void setClassItem(List<XzGroupInfoBean> list);

    void setClassMebList(List<TeacherClassInfo> list);
}
