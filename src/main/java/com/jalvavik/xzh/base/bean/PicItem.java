/*
 * State of one picture being uploaded: its list position, path, objectKey, and two flags for
 * loading and done. Every field has a setter, so callers update the same object as the upload
 * moves on; the two flags are separate booleans and nothing here keeps them exclusive.
 */
package com.jalvavik.xzh.base.bean;

import java.io.Serializable;

/**
 * 上传图片
 */
public class PicItem implements Serializable {

    private int position;                       //在图片列表中的位置
    private boolean is_susses;                  //已上传
    private boolean is_loading;                 //上传中
    private String path;
    private String objectKey;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIs_susses() {
        return is_susses;
    }

    public void setIs_susses(boolean is_susses) {
        this.is_susses = is_susses;
    }

    public boolean isIs_loading() {
        return is_loading;
    }

    public void setIs_loading(boolean is_loading) {
        this.is_loading = is_loading;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
