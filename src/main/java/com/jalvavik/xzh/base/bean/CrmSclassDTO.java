/*
 * Class summary that can travel in an Android Parcel. writeToParcel writes the seven strings in a
 * fixed order, and the Parcel constructor reads them back in that same order; CREATOR is the entry
 * point the platform calls. Unlike ClassInfo, start and end times are strings of seconds here.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小班
 */
public class CrmSclassDTO implements android.os.Parcelable {

    private String name;
    private String teacher_name;
    private String product_name;
    private String city_name;
    private String image;
    private String kk_date;                     //开课时间，秒
    private String js_date;                     //结课时间，秒

    public String getName() {
        return name;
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

    public String getImage() {
        return image;
    }

    public String getKk_date() {
        return kk_date;
    }

    public String getJs_date() {
        return js_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the protected constructor field for field; swapping two lines
        // would, for example, put the teacher name into product_name on read.
        dest.writeString(this.name);
        dest.writeString(this.teacher_name);
        dest.writeString(this.product_name);
        dest.writeString(this.city_name);
        dest.writeString(this.image);
        dest.writeString(this.kk_date);
        dest.writeString(this.js_date);
    }

    public CrmSclassDTO() {
    }

    protected CrmSclassDTO(Parcel in) {
        this.name = in.readString();
        this.teacher_name = in.readString();
        this.product_name = in.readString();
        this.city_name = in.readString();
        this.image = in.readString();
        this.kk_date = in.readString();
        this.js_date = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the object, so it must keep
     * that name and stay static.
     */
    public static final Parcelable.Creator<CrmSclassDTO> CREATOR = new Parcelable.Creator<CrmSclassDTO>() {
        @Override
        public CrmSclassDTO createFromParcel(Parcel source) {
            return new CrmSclassDTO(source);
        }

        @Override
        public CrmSclassDTO[] newArray(int size) {
            return new CrmSclassDTO[size];
        }
    };
}
