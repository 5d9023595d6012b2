/*
 * Holds two lists read from one response: group entries, each a name plus a list of
 * XzGroupInfoBean, and officer entries carrying student, customer and headmaster identifiers. Both
 * nested classes are plain holders with no logic, so every getter returns null until its setter
 * has run. Inside this class the name XzGroupInfoDTO means the nested class, not the top-level
 * bean of the same name, because a member type shadows a same-package type.
 */
package com.jalvavik.xzh.base.bean;

import java.util.List;

public class StudentDTO {

    /**
     * Resolves to StudentDTO.XzGroupInfoDTO, whose list accessors are getXz_group_info and
     * setXz_group_info rather than getList and setList.
     */
    private List<XzGroupInfoDTO> xz_group_info;
    private List<XzOfficerInfoDTO> xz_officer_info;

    public List<XzOfficerInfoDTO> getXz_officer_info() {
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
     * Adds customer_name, userId and archiveId beyond TeacherClassInfo.XzOfficerInfoDTO. The three
     * numeric ids are boxed Integer, so an unset id is null rather than 0, while userId and
     * archiveId are String.
     */
    public static class XzOfficerInfoDTO {

        private String customer_name;

        private String stu_name;
        private String app_url;
        private Integer customer_id;
        private Integer stu_id;
        private Integer headmaster_id;
        private String userId;
        private String archiveId;


        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }
    }

    /**
     * Same shape as TClassListItem; unlike the top-level XzGroupInfoDTO, getXz_group_info returns
     * null when nothing was set.
     */
    public static class XzGroupInfoDTO {

        private List<XzGroupInfoBean> xz_group_info;
        private String group_name;

        public List<XzGroupInfoBean> getXz_group_info() {
            return xz_group_info;
        }

        public void setXz_group_info(List<XzGroupInfoBean> xz_group_info) {
            this.xz_group_info = xz_group_info;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

    }

}
