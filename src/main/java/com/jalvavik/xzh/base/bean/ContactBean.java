/*
 * Class contact list response. The head teacher is reached through two nested levels,
 * getCrmClassInfo().getCrmTeacher(), and each getter returns whatever was stored, possibly null,
 * so callers check every step. The class count is kept as a string and must be parsed before any
 * arithmetic.
 */
package com.jalvavik.xzh.base.bean;

/**
 * 班级通讯录
 */
public class ContactBean {

    private CrmClassInfoDTO crmClassInfo;
    private StudentDTO student;
    private String totalNum;                    //班级人数

    public CrmClassInfoDTO getCrmClassInfo() {
        return crmClassInfo;
    }

    public StudentDTO getStudent() {
        return student;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public static class CrmClassInfoDTO {

        private CrmTeacherDTO crmTeacher;       //班主任

        public CrmTeacherDTO getCrmTeacher() {
            return crmTeacher;
        }

        public static class CrmTeacherDTO {

            private String avatar;
            private String name;
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
