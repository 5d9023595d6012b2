/*
 * Holds one leave request (class id, requester, reason, reviewer, review reason, status and
 * timestamps) together with the linked class, user and teacher objects, and implements Parcelable
 * so it can be passed between Android components. Every scalar field, ids included, is a String,
 * so the scalars are parcelled with writeString and null values survive. The three linked objects
 * are written with writeParcelable after the strings. The Parcel constructor and readFromParcel
 * read them back in that same order, each with its own type's class loader.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveBean implements android.os.Parcelable {

    private String id;
    private String sclass_id;           //小班id
    private String user_id;             //发起者id
    private String apply_reason;        //原因
    private String check_reason;        //通过或拒绝理由
    private String check_user_id;       //审核人id
    private String status;              //状态
    private String created_at;
    private String updated_at;
    /**
     * Linked class record; it is parcelled with writeParcelable, so CrmSclassDTO must implement
     * Parcelable.
     */
    private CrmSclassDTO crmSclass;
    /**
     * Linked user; read back with the ListUserBean class loader, so that type must be Parcelable
     * as well.
     */
    private ListUserBean user;
    /**
     * Typed as BukeBean.CrmTeacher and read with that type's class loader, not with the CrmTeacher
     * class nested below.
     */
    private BukeBean.CrmTeacher crmTeacher;

    public ListUserBean getUser() {
        return user;
    }

    public void setUser(ListUserBean user) {
        this.user = user;
    }

    public BukeBean.CrmTeacher getCrmTeacher() {
        return crmTeacher;
    }

    public void setCrmTeacher(BukeBean.CrmTeacher crmTeacher) {
        this.crmTeacher = crmTeacher;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public String getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(String check_user_id) {
        this.check_user_id = check_user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public CrmSclassDTO getCrmSclass() {
        return crmSclass;
    }

    public void setCrmSclass(CrmSclassDTO crmSclass) {
        this.crmSclass = crmSclass;
    }


    /**
     * Plain holder for a teacher's id, app_id, name and phone with getters and setters. It does
     * not implement Parcelable.
     */
    public static class CrmTeacher {

        private Integer id;
        private Integer app_id;
        private String name;
        private String phone;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getApp_id() {
            return app_id;
        }

        public void setApp_id(Integer app_id) {
            this.app_id = app_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nine strings are written first, in declaration order from id to updated_at, then
     * crmSclass, user and crmTeacher; both readers must follow this sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sclass_id);
        dest.writeString(this.user_id);
        dest.writeString(this.apply_reason);
        dest.writeString(this.check_reason);
        dest.writeString(this.check_user_id);
        dest.writeString(this.status);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // writeParcelable writes the object's class name and then its contents; a null here writes
        // a null marker that reads back as null.
        dest.writeParcelable(this.crmSclass, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.crmTeacher, flags);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.sclass_id = source.readString();
        this.user_id = source.readString();
        this.apply_reason = source.readString();
        this.check_reason = source.readString();
        this.check_user_id = source.readString();
        this.status = source.readString();
        this.created_at = source.readString();
        this.updated_at = source.readString();
        this.crmSclass = source.readParcelable(CrmSclassDTO.class.getClassLoader());
        this.user = source.readParcelable(ListUserBean.class.getClassLoader());
        this.crmTeacher = source.readParcelable(BukeBean.CrmTeacher.class.getClassLoader());
    }

    public LeaveBean() {
    }

    /**
     * Reached only through CREATOR; its read sequence mirrors writeToParcel.
     */
    protected LeaveBean(Parcel in) {
        this.id = in.readString();
        this.sclass_id = in.readString();
        this.user_id = in.readString();
        this.apply_reason = in.readString();
        this.check_reason = in.readString();
        this.check_user_id = in.readString();
        this.status = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.crmSclass = in.readParcelable(CrmSclassDTO.class.getClassLoader());
        this.user = in.readParcelable(ListUserBean.class.getClassLoader());
        this.crmTeacher = in.readParcelable(BukeBean.CrmTeacher.class.getClassLoader());
    }

    /**
     * Android looks up this field by name when rebuilding a LeaveBean from a Parcel.
     */
    public static final Parcelable.Creator<LeaveBean> CREATOR = new Parcelable.Creator<LeaveBean>() {
        @Override
        public LeaveBean createFromParcel(Parcel source) {
            return new LeaveBean(source);
        }

        @Override
        public LeaveBean[] newArray(int size) {
            return new LeaveBean[size];
        }
    };
}
