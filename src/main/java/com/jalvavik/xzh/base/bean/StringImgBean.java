/*
 * Pairs a title with an int icon and optional undo, done, join and type strings, all held in
 * public fields.
 */
package com.jalvavik.xzh.base.bean;

public class StringImgBean {
    public int icon;
    public String title;
    public String undo;  //未完成 ,点击了，就是已完成
    public String done; //已完成
    public String join; //已加入
    public String type;

    /**
     * This two-argument form leaves undo, done, join and type null.
     */
    public StringImgBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public StringImgBean(String title, int icon, String undo, String done, String join, String type) {
        this.title = title;
        this.icon = icon;
        this.undo = undo;
        this.done = done;
        this.join = join;
        this.type = type;
    }

    public StringImgBean() {
    }
}
