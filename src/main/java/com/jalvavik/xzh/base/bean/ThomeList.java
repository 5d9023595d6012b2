/*
 * Describes one class card: identifiers, teacher, term, city and image, attendance counts, leave
 * and Buke figures, a percent and start and end dates. All counts and the percent are kept as
 * String, so any sum or ratio must be parsed by the caller. The two dates are primitive long, so
 * an unset date reads 0 instead of null, unlike every other field here.
 */
package com.jalvavik.xzh.base.bean;

public class ThomeList {

    /**
     * sclass_id and class_id are separate fields; neither is derived from the other here.
     */
    private String sclass_id;
    private String teacher_name;
    private String class_id;
    private String term_name;
    private String sclass_name;
    /**
     * Attendance counts; nothing here checks that signed_num plus not_signed_num equals total_num,
     * e.g. "30", "28" and "3" are all accepted.
     */
    private String total_num;
    private String signed_num;
    private String not_signed_num;
    private String absent_num;
    /**
     * bk_num and wait_bk_num sit beside buke_num further down; these are distinct fields with
     * their own accessors, so each must be set on its own.
     */
    private String bk_num;
    private String wait_bk_num;
    private String city_name;
    private String product_image;

    /**
     * Totals and remaining amounts are stored independently, as in TStuActionNum; the remaining
     * values use the spelling remin, which is also in the accessor names.
     */
    private String buke_num;
    private String leave_num;
    private String buke_remin_num;
    private String leave_remin_num;

    /**
     * Stored as given and not computed from the counts, so it can disagree with signed_num divided
     * by total_num.
     */
    private String percent;

    /**
     * Primitive longs default to 0, so a check for an unset date must test 0, not null; this class
     * does not fix the unit.
     */
    private long sclass_start_date;
    private long sclass_end_date;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public long getSclass_start_date() {
        return sclass_start_date;
    }

    public void setSclass_start_date(long sclass_start_date) {
        this.sclass_start_date = sclass_start_date;
    }

    public long getSclass_end_date() {
        return sclass_end_date;
    }

    public void setSclass_end_date(long sclass_end_date) {
        this.sclass_end_date = sclass_end_date;
    }

    public String getBuke_remin_num() {
        return buke_remin_num;
    }

    public void setBuke_remin_num(String buke_remin_num) {
        this.buke_remin_num = buke_remin_num;
    }

    public String getLeave_remin_num() {
        return leave_remin_num;
    }

    public void setLeave_remin_num(String leave_remin_num) {
        this.leave_remin_num = leave_remin_num;
    }

    public String getLeave_num() {
        return leave_num;
    }

    public void setLeave_num(String leave_num) {
        this.leave_num = leave_num;
    }

    public String getBuke_num() {
        return buke_num;
    }

    public void setBuke_num(String buke_num) {
        this.buke_num = buke_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTerm_name() {
        return term_name;
    }

    public void setTerm_name(String term_name) {
        this.term_name = term_name;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSigned_num() {
        return signed_num;
    }

    public void setSigned_num(String signed_num) {
        this.signed_num = signed_num;
    }

    public String getNot_signed_num() {
        return not_signed_num;
    }

    public void setNot_signed_num(String not_signed_num) {
        this.not_signed_num = not_signed_num;
    }

    public String getAbsent_num() {
        return absent_num;
    }

    public void setAbsent_num(String absent_num) {
        this.absent_num = absent_num;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public String getBk_num() {
        return bk_num;
    }

    public void setBk_num(String bk_num) {
        this.bk_num = bk_num;
    }

    public String getWait_bk_num() {
        return wait_bk_num;
    }

    public void setWait_bk_num(String wait_bk_num) {
        this.wait_bk_num = wait_bk_num;
    }

}
