package com.jalvavik.xzh.base.listenview;

import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.SmallClassBean;

import java.util.List;

/**
 * A make-up class application and the sessions it can move to.
 */
public interface BukeInfo {
    void bukeInfo(BukeBean data);

    void smallCLassInfo(List<SmallClassBean> list);
}
