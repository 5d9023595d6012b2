/*
 * Pairs a group name with its list of XzGroupInfoBean entries; the list getter returns null until
 * set, with no empty-list fallback.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

public class TClassListItem {
    private String group_name;
    private List<XzGroupInfoBean> xz_group_info;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public List<XzGroupInfoBean> getXz_group_info() {
        return xz_group_info;
    }

    public void setXz_group_info(List<XzGroupInfoBean> xz_group_info) {
        this.xz_group_info = xz_group_info;
    }
}
