/*
 * Carries one small-class entry for the home list as plain getters and setters, and implements
 * Android Parcelable so an instance can be put in an Intent or Bundle. The nested StateDTO holds
 * three nullable counts and is parcelled inside the outer object. writeToParcel, the Parcel
 * constructor and readFromParcel all walk the fields in one fixed order, so a new field must be
 * added at the same spot in all three. Six predicates turn the sclass_state string into named
 * class states.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeListBean implements android.os.Parcelable {

    private String sclass_address;                  //地址
    private String course_name;
    private String sclass_teacher;                  //老师名字
    /**
     * Nested counts object; may be null, which writeParcelable records as a null marker and
     * readParcelable turns back into null.
     */
    private StateDTO state;
    private String sclass_name;                     //小班名字
    private String sclass_start_date;               //开课时间
    /**
     * Boxed Integer so a missing value stays null; writeValue writes a type tag first, which is
     * what lets a null id survive the parcel round trip.
     */
    private Integer contact_id;
    private String contact_name;                    //老师
    private Integer sclass_id;                      //小班id
    private String sclass_end_date;                 //结课时间
    private String sclass_state;                    //小班状态
    private String product_image;
    /**
     * Parcelled with writeTypedList and read with HomeListItemBean.DataDTO.CREATOR, so each
     * element type must be Parcelable with its own CREATOR.
     */
    private List<HomeListItemBean.DataDTO> data;

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getSclass_address() {
        return sclass_address;
    }

    public void setSclass_address(String sclass_address) {
        this.sclass_address = sclass_address;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getSclass_teacher() {
        return sclass_teacher;
    }

    public void setSclass_teacher(String sclass_teacher) {
        this.sclass_teacher = sclass_teacher;
    }

    public StateDTO getState() {
        return state;
    }

    public void setState(StateDTO state) {
        this.state = state;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    public String getSclass_start_date() {
        return sclass_start_date;
    }

    public void setSclass_start_date(String sclass_start_date) {
        this.sclass_start_date = sclass_start_date;
    }

    public Integer getContact_id() {
        return contact_id;
    }

    public void setContact_id(Integer contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public Integer getSclass_id() {
        return sclass_id;
    }

    public void setSclass_id(Integer sclass_id) {
        this.sclass_id = sclass_id;
    }

    public String getSclass_end_date() {
        return sclass_end_date;
    }

    public void setSclass_end_date(String sclass_end_date) {
        this.sclass_end_date = sclass_end_date;
    }

    public String getSclass_state() {
        return sclass_state;
    }

    public void setSclass_state(String sclass_state) {
        this.sclass_state = sclass_state;
    }

    public List<HomeListItemBean.DataDTO> getData() {
        return data;
    }

    public void setData(List<HomeListItemBean.DataDTO> data) {
        this.data = data;
    }

    /**
     * Each predicate puts the literal first, so a null sclass_state gives false instead of
     * throwing. Each compares against a different literal, so at most one is true, and an
     * unrecognised state string makes all six false.
     */
    public boolean noStart(){
        return "not_start".equals(getSclass_state());
    }

    public boolean waitSign(){
        return "wait_signup".equals(getSclass_state());
    }

    public boolean waitClass(){
        return "wait_class".equals(getSclass_state());
    }

    public boolean inClass(){
        return "in_class".equals(getSclass_state());
    }

    public boolean absentClass(){
        return "absent_class".equals(getSclass_state());
    }

    public boolean finishClass(){
        return "finish_class".equals(getSclass_state());
    }


    /**
     * Holds the three nullable Integer counts bm, qj and bk. They are written with writeValue so
     * each one can be null, and they are read back in the same bm, qj, bk order.
     */
    public static class StateDTO implements android.os.Parcelable {

        private Integer bm;
        private Integer qj;
        private Integer bk;

        public Integer getBm() {
            return bm;
        }

        public void setBm(Integer bm) {
            this.bm = bm;
        }

        public Integer getQj() {
            return qj;
        }

        public void setQj(Integer qj) {
            this.qj = qj;
        }

        public Integer getBk() {
            return bk;
        }

        public void setBk(Integer bk) {
            this.bk = bk;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.bm);
            dest.writeValue(this.qj);
            dest.writeValue(this.bk);
        }

        /**
         * Refills an existing instance in the same sequence as the Parcel constructor; both must
         * stay in step with writeToParcel above.
         */
        public void readFromParcel(Parcel source) {
            this.bm = (Integer) source.readValue(Integer.class.getClassLoader());
            this.qj = (Integer) source.readValue(Integer.class.getClassLoader());
            this.bk = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        public StateDTO() {
        }

        protected StateDTO(Parcel in) {
            this.bm = (Integer) in.readValue(Integer.class.getClassLoader());
            this.qj = (Integer) in.readValue(Integer.class.getClassLoader());
            this.bk = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android finds this static field by name when the outer readParcelable rebuilds the state
         * field, so it must stay public, static and named CREATOR.
         */
        public static final Creator<StateDTO> CREATOR = new Creator<StateDTO>() {
            @Override
            public StateDTO createFromParcel(Parcel source) {
                return new StateDTO(source);
            }

            @Override
            public StateDTO[] newArray(int size) {
                return new StateDTO[size];
            }
        };
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: address, course, teacher, state, name, start date,
     * contact_id, contact_name, sclass_id, end date, sclass_state, image, data. The readers must
     * use exactly this order, or one field's value lands in another; for example, swapping two
     * writeString calls would put the course name into sclass_address.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sclass_address);
        dest.writeString(this.course_name);
        dest.writeString(this.sclass_teacher);
        // writeParcelable stores StateDTO's class name before its fields, which is why the readers
        // pass StateDTO's class loader to readParcelable.
        dest.writeParcelable(this.state, flags);
        dest.writeString(this.sclass_name);
        dest.writeString(this.sclass_start_date);
        dest.writeValue(this.contact_id);
        dest.writeString(this.contact_name);
        dest.writeValue(this.sclass_id);
        dest.writeString(this.sclass_end_date);
        dest.writeString(this.sclass_state);
        dest.writeString(this.product_image);
        // writeTypedList writes the size, with -1 for a null list, and then each element.
        // createTypedArrayList turns -1 back into null and a size of 0 into an empty ArrayList.
        dest.writeTypedList(this.data);
    }

    /**
     * Reuses an existing object instead of building a new one; the field sequence mirrors
     * writeToParcel one for one.
     */
    public void readFromParcel(Parcel source) {
        this.sclass_address = source.readString();
        this.course_name = source.readString();
        this.sclass_teacher = source.readString();
        this.state = source.readParcelable(StateDTO.class.getClassLoader());
        this.sclass_name = source.readString();
        this.sclass_start_date = source.readString();
        this.contact_id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contact_name = source.readString();
        this.sclass_id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.sclass_end_date = source.readString();
        this.sclass_state = source.readString();
        this.product_image = source.readString();
        this.data = source.createTypedArrayList(HomeListItemBean.DataDTO.CREATOR);
    }

    public HomeListBean() {
    }

    /**
     * Called only through CREATOR.createFromParcel; its read order must match writeToParcel
     * exactly.
     */
    protected HomeListBean(Parcel in) {
        this.sclass_address = in.readString();
        this.course_name = in.readString();
        this.sclass_teacher = in.readString();
        this.state = in.readParcelable(StateDTO.class.getClassLoader());
        this.sclass_name = in.readString();
        this.sclass_start_date = in.readString();
        this.contact_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contact_name = in.readString();
        this.sclass_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sclass_end_date = in.readString();
        this.sclass_state = in.readString();
        this.product_image = in.readString();
        this.data = in.createTypedArrayList(HomeListItemBean.DataDTO.CREATOR);
    }

    /**
     * Used when a HomeListBean is read out of a Parcel; newArray supplies typed arrays for
     * parcelled arrays of this type.
     */
    public static final Parcelable.Creator<HomeListBean> CREATOR = new Parcelable.Creator<HomeListBean>() {
        @Override
        public HomeListBean createFromParcel(Parcel source) {
            return new HomeListBean(source);
        }

        @Override
        public HomeListBean[] newArray(int size) {
            return new HomeListBean[size];
        }
    };
}
