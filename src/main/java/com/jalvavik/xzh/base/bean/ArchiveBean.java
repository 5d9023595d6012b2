/*
 * Carries one public flag, isShow, false unless set.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 学习档案入口
 */
public class ArchiveBean {

    public boolean isShow;
}
