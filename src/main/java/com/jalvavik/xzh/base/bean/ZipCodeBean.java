/*
 * Holds one dialing-code entry, a display name and its code, plus a selected flag that only
 * setSelected changes; name and zip have getters only.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 国际区号
 */
public class ZipCodeBean {

    private String name;
    private String zip;                         //区号，如 86
    private boolean selected;                   //本地：选中

    public String getName() {
        return name;
    }

    public String getZip() {
        return zip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
