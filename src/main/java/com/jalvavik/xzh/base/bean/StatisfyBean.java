/*
 * Pairs a class id with a satisfaction percentage. Both are kept as Strings, with no parsing or
 * range check.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 课程满意度
 */
public class StatisfyBean {

    private String precent;
    private String sclass_id;

    public String getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public String getPrecent() {
        return precent;
    }

    public void setPrecent(String precent) {
        this.precent = precent;
    }
}
