/*
 * Holds one group's id, name, total and its list of XzGroupInfoBean entries.
 */
package com.jalvavik.xzh.base.bean;

import java.util.ArrayList;
import java.util.List;

public class XzGroupInfoDTO {

    private String total;
    private String group_id;
    private String group_name;
    private List<XzGroupInfoBean> xz_group_info;

    /**
     * Returns a new empty ArrayList when none was set, without storing it, so items added to that
     * list are lost; the bean property is named list.
     */
    public List<XzGroupInfoBean> getList() {
        return xz_group_info == null ? new ArrayList<>() : xz_group_info;
    }

    public void setList(List<XzGroupInfoBean> xz_group_info) {
        this.xz_group_info = xz_group_info;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
