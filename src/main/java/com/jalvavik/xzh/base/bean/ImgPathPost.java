/*
 * Wraps a single image path string, set once when the object is built.
 */
package com.jalvavik.xzh.base.bean;

public class ImgPathPost {

    public String path;

    public ImgPathPost(String path) {
        this.path = path;
    }
}
