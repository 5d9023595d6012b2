/*
 * Holds two link strings for the home page; the class has getters only and no logic.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 首页常用链接
 */
public class CommonLink {

    private String zhixingban;                  //执行班
    private String xuanxiuke;                   //选修课

    public String getZhixingban() {
        return zhixingban;
    }

    public String getXuanxiuke() {
        return xuanxiuke;
    }
}
