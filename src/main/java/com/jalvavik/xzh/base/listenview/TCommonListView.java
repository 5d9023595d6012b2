/*
 * Receives a list of group members, plus BaseView's error and empty states.
 */
package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.XzGroupInfoBean;

import java.util.List;

public interface TCommonListView extends BaseView {
    void setList(List<XzGroupInfoBean> list);
}
