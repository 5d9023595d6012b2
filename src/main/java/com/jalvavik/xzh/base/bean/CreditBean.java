/*
 * One row of a credit breakdown: course, teacher, city, image and credit, with the start time as
 * long seconds. Credit is a string, so summing several rows needs each value parsed first.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 学分明细
 */
public class CreditBean {

    private String city_name;
    private long sclass_start_date;             //开课时间，秒
    private String teacher_name;
    private String course_name;
    private String credit;                      //学分
    private String product_image;

    public String getCity_name() {
        return city_name;
    }

    public long getSclass_start_date() {
        return sclass_start_date;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCredit() {
        return credit;
    }

    public String getProduct_image() {
        return product_image;
    }
}
