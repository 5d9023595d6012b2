/*
 * Page of leave approvals; getData returns the LeaveBean list.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

/**
 * 请假审批分页
 */
public class TLeavenBean {

    private List<LeaveBean> data;

    public List<LeaveBean> getData() {
        return data;
    }
}
