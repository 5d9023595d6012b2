package com.jalvavik.xzh.base.bean;

/**
 * 小班某类任务的完成人数
 */
public class TClassTypeBean {

    private String num;
    private String type;                        //transition survey plan exam exercise

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }
}
