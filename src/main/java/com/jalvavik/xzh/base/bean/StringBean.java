/*
 * Holds a num, a newid, a total and a selection flag, with getters, setters and two constructors.
 */
package com.jalvavik.xzh.base.bean;

public class StringBean {
    private String num;
    private String newid;
    private String total;
    private boolean isSelect;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNewid() {
        return newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The arguments come in the order newid, flag, num, unlike the field order; total is not set
     * here, so it stays null.
     */
    public StringBean(String newid, boolean isSelect,String num) {
        this.num = num;
        this.isSelect = isSelect;
        this.newid = newid;
    }
    /**
     * Leaves every String null and the flag false.
     */
    public StringBean() {

    }
}
