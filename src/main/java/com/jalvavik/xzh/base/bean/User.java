/*
 * The logged-in user, split into three nested parts: account data in UserInfoDTO, student data in
 * CrmUserInfoDTO and principal data in CrmTeacherInfoDTO. The whole tree is Parcelable:
 * writeToParcel writes each part with writeParcelable, and the Parcel constructor reads them back
 * in the same order, each with its own class loader. A part that is null is written as a null
 * marker and readParcelable returns null for it, so the round trip keeps which parts exist.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户
 */
public class User implements android.os.Parcelable {

    private UserInfoDTO userInfo;
    private CrmUserInfoDTO crmUserInfo;         //学员信息
    private CrmTeacherInfoDTO crmTeacherInfo;   //校长信息

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public CrmUserInfoDTO getCrmUserInfo() {
        return crmUserInfo;
    }

    public CrmTeacherInfoDTO getCrmTeacherInfo() {
        return crmTeacherInfo;
    }

    public static class UserInfoDTO implements android.os.Parcelable {

        /**
         * Integer rather than int, so a missing value stays null instead of turning into 0.
         */
        private Integer id;
        private String hash;
        /**
         * Boxed, so null is distinct from every status code; compare with equals or unbox only
         * after a null check, since unboxing null throws.
         */
        private Integer status;                 //1 已认证 2 未通过 3 审核中
        private String avatar;

        public Integer getId() {
            return id;
        }

        public String getHash() {
            return hash;
        }

        public Integer getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue is used for the Integer fields because it records a type tag and handles
            // null, which writeInt cannot.
            dest.writeValue(this.id);
            dest.writeString(this.hash);
            dest.writeValue(this.status);
            dest.writeString(this.avatar);
        }

        public UserInfoDTO() {
        }

        protected UserInfoDTO(Parcel in) {
            // readValue returns Object, hence the cast; a value written as null comes back as
            // null.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.hash = in.readString();
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.avatar = in.readString();
        }

        /**
         * Android finds this static CREATOR when the outer User reads this part with
         * readParcelable.
         */
        public static final Creator<UserInfoDTO> CREATOR = new Creator<UserInfoDTO>() {
            @Override
            public UserInfoDTO createFromParcel(Parcel source) {
                return new UserInfoDTO(source);
            }

            @Override
            public UserInfoDTO[] newArray(int size) {
                return new UserInfoDTO[size];
            }
        };
    }

    public static class CrmUserInfoDTO implements android.os.Parcelable {

        private String stu_id;
        private String class_id;
        private String name;
        private String class_name;
        private Integer company_id;
        private String created_at;

        public String getStu_id() {
            return stu_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getName() {
            return name;
        }

        public String getClass_name() {
            return class_name;
        }

        public Integer getCompany_id() {
            return company_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stu_id);
            dest.writeString(this.class_id);
            dest.writeString(this.name);
            dest.writeString(this.class_name);
            // company_id is boxed, so it goes through writeValue, between class_name and
            // created_at; the constructor must read it at the same position.
            dest.writeValue(this.company_id);
            dest.writeString(this.created_at);
        }

        public CrmUserInfoDTO() {
        }

        protected CrmUserInfoDTO(Parcel in) {
            this.stu_id = in.readString();
            this.class_id = in.readString();
            this.name = in.readString();
            this.class_name = in.readString();
            // Same position as in writeToParcel; reading in any other order would hand the wrong
            // bytes to every field after it.
            this.company_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.created_at = in.readString();
        }

        public static final Creator<CrmUserInfoDTO> CREATOR = new Creator<CrmUserInfoDTO>() {
            @Override
            public CrmUserInfoDTO createFromParcel(Parcel source) {
                return new CrmUserInfoDTO(source);
            }

            @Override
            public CrmUserInfoDTO[] newArray(int size) {
                return new CrmUserInfoDTO[size];
            }
        };
    }

    /**
     * Principal part, built on the same pattern as the others, with id boxed and written through
     * writeValue.
     */
    public static class CrmTeacherInfoDTO implements android.os.Parcelable {

        private Integer id;
        private String name;
        private String avatar;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
        }

        public CrmTeacherInfoDTO() {
        }

        protected CrmTeacherInfoDTO(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.avatar = in.readString();
        }

        public static final Creator<CrmTeacherInfoDTO> CREATOR = new Creator<CrmTeacherInfoDTO>() {
            @Override
            public CrmTeacherInfoDTO createFromParcel(Parcel source) {
                return new CrmTeacherInfoDTO(source);
            }

            @Override
            public CrmTeacherInfoDTO[] newArray(int size) {
                return new CrmTeacherInfoDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on unchanged, so each nested part is written with the same flags as its
        // parent.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.crmUserInfo, flags);
        dest.writeParcelable(this.crmTeacherInfo, flags);
    }

    public User() {
    }

    protected User(Parcel in) {
        // Each part is read with its own class's loader so readParcelable can find its CREATOR;
        // the order must mirror writeToParcel.
        this.userInfo = in.readParcelable(UserInfoDTO.class.getClassLoader());
        this.crmUserInfo = in.readParcelable(CrmUserInfoDTO.class.getClassLoader());
        this.crmTeacherInfo = in.readParcelable(CrmTeacherInfoDTO.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a User from a Parcel or to make an array of them;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
