/*
 * Describes one course or small class (teacher, term, class, city, product, dates and progress)
 * plus a selection flag, and implements Parcelable so it can be passed between Android components.
 * Most fields are Strings, but js_date and kk_date are primitive longs, so they default to 0
 * rather than null. writeToParcel, the Parcel constructor and readFromParcel share one field
 * order, which differs from the declaration order, and all three must be edited together.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 课程
 */
public class SmallClassBean implements android.os.Parcelable {

    private String teacher_name;
    private String term_name;
    private String class_name;
    private String sclass_name;
    /**
     * Primitive long, so an unset value reads as 0 and is parcelled with writeLong instead of a
     * nullable writeValue.
     */
    private long js_date;
    private String city_id;
    private String city_name;
    private long kk_date;
    private String teacher_id;
    private String product_id;
    private String class_id;
    private String term_id;
    private String product_image;
    private String sclass_id;
    private String product_name;
    private String state;
    private String id;
    /**
     * Kept as a String; nothing here parses it or checks its range.
     */
    private String percent;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This flag is also parcelled, so a copy passed through a Parcel keeps its selected state.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getJs_date() {
        return js_date;
    }

    public void setJs_date(long js_date) {
        this.js_date = js_date;
    }

    public long getKk_date() {
        return kk_date;
    }

    public void setKk_date(long kk_date) {
        this.kk_date = kk_date;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(String sclass_id) {
        this.sclass_id = sclass_id;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is not the declaration order: city_name comes right after js_date, and
     * city_id only after term_id. Both readers follow this sequence, so the sixth value read is
     * city_name, not city_id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teacher_name);
        dest.writeString(this.term_name);
        dest.writeString(this.class_name);
        dest.writeString(this.sclass_name);
        dest.writeLong(this.js_date);
        dest.writeString(this.city_name);
        dest.writeLong(this.kk_date);
        dest.writeString(this.teacher_id);
        dest.writeString(this.product_id);
        dest.writeString(this.class_id);
        dest.writeString(this.term_id);
        dest.writeString(this.city_id);
        dest.writeString(this.product_image);
        dest.writeString(this.sclass_id);
        dest.writeString(this.product_name);
        dest.writeString(this.state);
        dest.writeString(this.id);
        dest.writeString(this.percent);
        // A Parcel has no boolean writer here, so the flag is written as byte 1 or 0, and the
        // readers treat any non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance; the sequence must stay identical to writeToParcel and to the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.teacher_name = source.readString();
        this.term_name = source.readString();
        this.class_name = source.readString();
        this.sclass_name = source.readString();
        this.js_date = source.readLong();
        this.city_name = source.readString();
        this.kk_date = source.readLong();
        this.teacher_id = source.readString();
        this.product_id = source.readString();
        this.class_id = source.readString();
        this.term_id = source.readString();
        this.city_id = source.readString();
        this.product_image = source.readString();
        this.sclass_id = source.readString();
        this.product_name = source.readString();
        this.state = source.readString();
        this.id = source.readString();
        this.percent = source.readString();
        this.selected = source.readByte() != 0;
    }

    public SmallClassBean() {
    }

    /**
     * Reached only through CREATOR; it reads the two longs with readLong at the same positions
     * where writeToParcel used writeLong.
     */
    protected SmallClassBean(Parcel in) {
        this.teacher_name = in.readString();
        this.term_name = in.readString();
        this.class_name = in.readString();
        this.sclass_name = in.readString();
        this.js_date = in.readLong();
        this.city_name = in.readString();
        this.kk_date = in.readLong();
        this.teacher_id = in.readString();
        this.product_id = in.readString();
        this.class_id = in.readString();
        this.term_id = in.readString();
        this.city_id = in.readString();
        this.product_image = in.readString();
        this.sclass_id = in.readString();
        this.product_name = in.readString();
        this.state = in.readString();
        this.id = in.readString();
        this.percent = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Android finds this field by name when it rebuilds a SmallClassBean from a Parcel.
     */
    public static final Parcelable.Creator<SmallClassBean> CREATOR = new Parcelable.Creator<SmallClassBean>() {
        @Override
        public SmallClassBean createFromParcel(Parcel source) {
            return new SmallClassBean(source);
        }

        @Override
        public SmallClassBean[] newArray(int size) {
            return new SmallClassBean[size];
        }
    };
}
