package com.jalvavik.xzh.base.bean;

/**
 * 刷新首页
 */
public class HomeRefresh {
}
