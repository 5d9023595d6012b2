/*
 * Carries one group member's record as plain fields: name, avatar link, phone, company, numeric
 * ids, sign-in state and exam result. It holds no logic; lists of it are handed to the group-list
 * and class-detail views, which read it through the getters.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 小组成员
 */
public class XzGroupInfoBean {

    private String stu_name;
    private String app_url;                     //头像
    private String phone;
    private String customer_name;               //公司
    /**
     * headmaster_id and stu_id are boxed Integers and may be null; unboxing either into an int
     * would throw NullPointerException.
     */
    private Integer headmaster_id;
    private Integer stu_id;
    private String userId;
    private String archiveId;
    private String state;                       //not_signed signed absent
    /**
     * Kept as text even when numeric, so any sum or comparison needs parsing first.
     */
    private String total;
    private String examResultId;                //null 或 "0" 未完成
    /**
     * Score as text; read it together with examResultId to know whether the exam counts as
     * finished.
     */
    private String examScore;

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public Integer getHeadmaster_id() {
        return headmaster_id;
    }

    public void setHeadmaster_id(Integer headmaster_id) {
        this.headmaster_id = headmaster_id;
    }

    public void setStu_id(Integer stu_id) {
        this.stu_id = stu_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public String getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public String getExamResultId() {
        return examResultId;
    }

    public String getExamScore() {
        return examScore;
    }
}
