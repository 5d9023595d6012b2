/*
 * Holds one ranking row: rank, student name, class name, a headmaster id, a total count and an app
 * URL, with plain getters and setters and no logic.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 排名
 */
public class RankBean {

    /**
     * Rank is a String, so comparing two ranks directly compares text: "10" sorts before "9".
     */
    private String rank;
    private String stu_name;
    private String class_name;
    private Integer headmaster_id;
    /**
     * Boxed Integer, so it is null when unset rather than 0.
     */
    private Integer total;
    private String app_url;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public Integer getHeadmaster_id() {
        return headmaster_id;
    }

    public void setHeadmaster_id(Integer headmaster_id) {
        this.headmaster_id = headmaster_id;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }
}
