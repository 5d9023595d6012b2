/*
 * Applicant summary with name, avatar and company that can be passed in an Android Parcel.
 * writeToParcel writes the three strings in order and the Parcel constructor reads them back in
 * that order; CREATOR is the static field Android uses to rebuild one object or allocate an array.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申请人
 */
public class ListUserBean implements android.os.Parcelable {

    private String name;
    private String avatar;
    private String company;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the constructor; a new field has to be added at the same
        // place in both.
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.company);
    }

    public ListUserBean() {
    }

    protected ListUserBean(Parcel in) {
        this.name = in.readString();
        this.avatar = in.readString();
        this.company = in.readString();
    }

    public static final Parcelable.Creator<ListUserBean> CREATOR = new Parcelable.Creator<ListUserBean>() {
        @Override
        public ListUserBean createFromParcel(Parcel source) {
            return new ListUserBean(source);
        }

        @Override
        public ListUserBean[] newArray(int size) {
            return new ListUserBean[size];
        }
    };
}
