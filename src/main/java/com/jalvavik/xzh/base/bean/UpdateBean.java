/*
 * Version update info: code, name, notes, download address and a force flag. force is an int, so 1
 * means required and any other value, such as 0, leaves the update optional.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 版本更新
 */
public class UpdateBean {

    private int versionCode;
    private String versionName;
    private String content;                     //更新说明
    private String url;                         //下载地址
    private int force;                          //1 必须更新

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getForce() {
        return force;
    }
}
