/*
 * Holds per-class totals and remaining amounts for leave and for Buke, keyed by sclass_id, all as
 * String.
 */
package com.jalvavik.xzh.base.bean;

public class TStuActionNum {

    private String sclass_id;
    private String totalLeave;

    /**
     * Remaining values are stored separately from totals and are not derived here, so nothing
     * keeps remainLeave at or below totalLeave.
     */
    private String remainLeave;
    private String totalBuke;
    private String remainBuke;

    public String getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public String getTotalLeave() {
        return totalLeave;
    }

    public void setTotalLeave(String totalLeave) {
        this.totalLeave = totalLeave;
    }

    public String getRemainLeave() {
        return remainLeave;
    }

    public void setRemainLeave(String remainLeave) {
        this.remainLeave = remainLeave;
    }

    public String getTotalBuke() {
        return totalBuke;
    }

    public void setTotalBuke(String totalBuke) {
        this.totalBuke = totalBuke;
    }

    public String getRemainBuke() {
        return remainBuke;
    }

    public void setRemainBuke(String remainBuke) {
        this.remainBuke = remainBuke;
    }
}
