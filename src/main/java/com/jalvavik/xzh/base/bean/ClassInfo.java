/*
 * Read-only record for one class session: getters return the stored fields unchanged, and nothing
 * in the class assigns them, so their values come from whatever builds the object. Start and end
 * times are long seconds here, unlike the string times in CrmSclassDTO.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 小班信息
 */
public class ClassInfo {

    private String id;
    private String class_id;
    private String term_name;                   //学期
    private String teacher_name;
    private String product_name;
    private String city_name;
    private long kk_date;                       //开课时间，秒；0 时间待定
    private long js_date;                       //结课时间，秒

    public String getId() {
        return id;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getTerm_name() {
        return term_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public long getKk_date() {
        return kk_date;
    }

    public long getJs_date() {
        return js_date;
    }
}
