/*
 * Holds one make-up lesson application with getters only, and makes it and its nested class
 * records Parcelable so they can travel in an Intent or Bundle. Each writeToParcel writes its
 * fields in one fixed order, and the matching Parcel constructor reads them back in that same
 * order; adding, removing or moving a field in one but not the other shifts every later value.
 * Boxed numbers go through writeValue and readValue, which keep null apart from 0, and strings use
 * writeString, which also carries null. The three object fields are written with writeParcelable
 * and each is read back with its own class's loader.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 补课申请
 */
public class BukeBean implements android.os.Parcelable {

    private String id;
    private String status;                      //1 审核中 2 通过 其他 拒绝
    private String apply_reason;                //原因
    private String check_reason;                //通过或拒绝理由
    private String created_at;
    /**
     * Written with writeParcelable, so ListUserBean has to be Parcelable as well.
     */
    private ListUserBean user;
    private NewCrmSclassDTO newCrmSclass;       //补课小班
    private OriginCrmSclassDTO originCrmSclass; //原小班

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ListUserBean getUser() {
        return user;
    }

    public NewCrmSclassDTO getNewCrmSclass() {
        return newCrmSclass;
    }

    public OriginCrmSclassDTO getOriginCrmSclass() {
        return originCrmSclass;
    }

    public static class NewCrmSclassDTO implements android.os.Parcelable {

        private Long kk_date;                   //0 时间待定
        /**
         * Boxed like kk_date, so a missing end date stays null rather than becoming 0.
         */
        private Long js_date;
        private String city_name;
        private String teacher_name;
        private String product_name;

        public Long getKk_date() {
            return kk_date;
        }

        public Long getJs_date() {
            return js_date;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order kk_date, js_date, city_name, teacher_name, product_name; the Parcel
            // constructor below reads exactly this order.
            dest.writeValue(this.kk_date);
            dest.writeValue(this.js_date);
            dest.writeString(this.city_name);
            dest.writeString(this.teacher_name);
            dest.writeString(this.product_name);
        }

        public NewCrmSclassDTO() {
        }

        protected NewCrmSclassDTO(Parcel in) {
            // readValue returns the Long that was written, or null, and the cast matches that
            // Long.
            this.kk_date = (Long) in.readValue(Long.class.getClassLoader());
            this.js_date = (Long) in.readValue(Long.class.getClassLoader());
            this.city_name = in.readString();
            this.teacher_name = in.readString();
            this.product_name = in.readString();
        }

        /**
         * Android finds the unparceller through this static field named CREATOR; newArray builds
         * typed arrays of this class.
         */
        public static final Creator<NewCrmSclassDTO> CREATOR = new Creator<NewCrmSclassDTO>() {
            @Override
            public NewCrmSclassDTO createFromParcel(Parcel source) {
                return new NewCrmSclassDTO(source);
            }

            @Override
            public NewCrmSclassDTO[] newArray(int size) {
                return new NewCrmSclassDTO[size];
            }
        };
    }

    public static class OriginCrmSclassDTO implements android.os.Parcelable {

        private Integer id;
        private String name;
        private String teacher_name;
        private String product_name;
        private String city_name;
        private String image;
        private Long kk_date;
        private Long js_date;

        public Integer getId() {
            return id;
        }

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

        public Long getKk_date() {
            return kk_date;
        }

        public Long getJs_date() {
            return js_date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight fields, id through js_date, in the order the Parcel constructor reads them; id
            // is an Integer, so writeValue keeps a null id.
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeString(this.teacher_name);
            dest.writeString(this.product_name);
            dest.writeString(this.city_name);
            dest.writeString(this.image);
            dest.writeValue(this.kk_date);
            dest.writeValue(this.js_date);
        }

        public OriginCrmSclassDTO() {
        }

        protected OriginCrmSclassDTO(Parcel in) {
            // Reads the eight fields back in writeToParcel's order.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.teacher_name = in.readString();
            this.product_name = in.readString();
            this.city_name = in.readString();
            this.image = in.readString();
            this.kk_date = (Long) in.readValue(Long.class.getClassLoader());
            this.js_date = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<OriginCrmSclassDTO> CREATOR = new Creator<OriginCrmSclassDTO>() {
            @Override
            public OriginCrmSclassDTO createFromParcel(Parcel source) {
                return new OriginCrmSclassDTO(source);
            }

            @Override
            public OriginCrmSclassDTO[] newArray(int size) {
                return new OriginCrmSclassDTO[size];
            }
        };
    }

    /**
     * 班主任，LeaveBean 的 crmTeacher
     */
    public static class CrmTeacher implements android.os.Parcelable {

        private Integer id;
        private Integer app_id;
        private String name;
        private String phone;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id and app_id go through writeValue so null survives, name and phone as strings; the
            // constructor below reads the same four in the same order.
            dest.writeValue(this.id);
            dest.writeValue(this.app_id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
        }

        public CrmTeacher() {
        }

        protected CrmTeacher(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.app_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.phone = in.readString();
        }

        public static final Creator<CrmTeacher> CREATOR = new Creator<CrmTeacher>() {
            @Override
            public CrmTeacher createFromParcel(Parcel source) {
                return new CrmTeacher(source);
            }

            @Override
            public CrmTeacher[] newArray(int size) {
                return new CrmTeacher[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, status, both reasons and created_at first, then the three nested Parcelables, in the
        // order the Parcel constructor reads them.
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.apply_reason);
        dest.writeString(this.check_reason);
        dest.writeString(this.created_at);
        // writeParcelable also writes the class name, and a null field writes a marker that
        // readParcelable turns back into null.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.newCrmSclass, flags);
        dest.writeParcelable(this.originCrmSclass, flags);
    }

    public BukeBean() {
    }

    protected BukeBean(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.apply_reason = in.readString();
        this.check_reason = in.readString();
        this.created_at = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found.
        this.user = in.readParcelable(ListUserBean.class.getClassLoader());
        this.newCrmSclass = in.readParcelable(NewCrmSclassDTO.class.getClassLoader());
        this.originCrmSclass = in.readParcelable(OriginCrmSclassDTO.class.getClassLoader());
    }

    /**
     * Rebuilds a BukeBean from an Intent extra or Bundle; createFromParcel runs the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<BukeBean> CREATOR = new Parcelable.Creator<BukeBean>() {
        @Override
        public BukeBean createFromParcel(Parcel source) {
            return new BukeBean(source);
        }

        @Override
        public BukeBean[] newArray(int size) {
            return new BukeBean[size];
        }
    };
}
