/*
 * Page of approval results; getData returns the BukeBean list.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 补课审批分页
 */
public class TBukeBean {

    private List<BukeBean> data;

    public List<BukeBean> getData() {
        return data;
    }
}
