/*
 * Holds one class id, set by the constructor in a public field.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 审批页切换学期
 */
public class ApplyMessageFresh {

    public String class_id;

    public ApplyMessageFresh(String classId) {
        this.class_id = classId;
    }
}
