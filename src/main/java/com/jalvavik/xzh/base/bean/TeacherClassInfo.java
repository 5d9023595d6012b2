/*
 * Holds a teacher's view of class groups and officer entries as two lists with plain accessors.
 * Here XzGroupInfoDTO is the top-level bean, whose getList never returns null, while
 * XzOfficerInfoDTO is the nested class below.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

public class TeacherClassInfo {

    /**
     * Unlike StudentDTO, this class has no nested group class, so entries expose getList, getTotal
     * and getGroup_id.
     */
    private List<XzGroupInfoDTO> xz_group_info;
    private List<XzOfficerInfoDTO> xz_officer_info;

    public List<XzOfficerInfoDTO>  getXz_officer_info() {
        return xz_officer_info;
    }

    public void setXz_officer_info(List<XzOfficerInfoDTO> xz_officer_info) {
        this.xz_officer_info = xz_officer_info;
    }


    public List<XzGroupInfoDTO> getXz_group_info() {
        return xz_group_info;
    }

    public void setXz_group_info(List<XzGroupInfoDTO> xz_group_info) {
        this.xz_group_info = xz_group_info;
    }

    /**
     * A narrower officer record than StudentDTO's: it has no customer_name, userId or archiveId,
     * and the two classes are unrelated types, so values cannot be assigned across them.
     */
    public static class XzOfficerInfoDTO {

        private String stu_name;
        private String app_url;
        private Integer customer_id;
        private Integer stu_id;
        private Integer headmaster_id;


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

        public Integer getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(Integer customer_id) {
            this.customer_id = customer_id;
        }

        public Integer getStu_id() {
            return stu_id;
        }

        public void setStu_id(Integer stu_id) {
            this.stu_id = stu_id;
        }

        public Integer getHeadmaster_id() {
            return headmaster_id;
        }

        public void setHeadmaster_id(Integer headmaster_id) {
            this.headmaster_id = headmaster_id;
        }
    }

}
