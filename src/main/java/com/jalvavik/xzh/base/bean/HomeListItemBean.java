/*
 * After-class tasks for one class, nested three levels: the outer object holds the class id and a
 * list of DataDTO, each DataDTO groups DataDTO2 tasks under one date, and each task may hold
 * ExamResultDTO entries. Only the nested levels implement Parcelable, so a date group or a task
 * can be put in a Parcel while the outer holder cannot. Each level writes its list with
 * writeTypedList and reads it with createTypedArrayList and the child CREATOR, so the chain holds
 * only while every level keeps its write and read order matched.
 */
package com.jalvavik.xzh.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 小班的课后任务，按日期分组
 */
public class HomeListItemBean {

    private String sclass_id;
    private List<DataDTO> data;

    public String getSclass_id() {
        return sclass_id;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements android.os.Parcelable {

        private String datetime;                //日期
        private List<DataDTO2> data;

        public String getDatetime() {
            return datetime;
        }

        public List<DataDTO2> getData() {
            return data;
        }

        public static class DataDTO2 implements android.os.Parcelable {

            private String id;
            private String type;                //exercise survey exam transition plan
            private String start_time;          //秒
            /**
             * Held as a string, so "2" must be matched as text and not as a number.
             */
            private String examStatus;          //2 未开始或已过期
            private List<ExamResultDTO> examResult;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getExamStatus() {
                return examStatus;
            }

            public List<ExamResultDTO> getExamResult() {
                return examResult;
            }

            /**
             * Carries no fields, so its parcel form is empty; writeTypedList still records each
             * element, so the list's length survives a round trip even though the entries hold
             * nothing.
             */
            public static class ExamResultDTO implements android.os.Parcelable {

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }

                public ExamResultDTO() {
                }

                protected ExamResultDTO(Parcel in) {
                }

                public static final Creator<ExamResultDTO> CREATOR = new Creator<ExamResultDTO>() {
                    @Override
                    public ExamResultDTO createFromParcel(Parcel source) {
                        return new ExamResultDTO(source);
                    }

                    @Override
                    public ExamResultDTO[] newArray(int size) {
                        return new ExamResultDTO[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.type);
                dest.writeString(this.start_time);
                dest.writeString(this.examStatus);
                // Writes the count and then each entry; a null list is written as -1, which
                // createTypedArrayList reads back as null, so null and empty stay distinct.
                dest.writeTypedList(this.examResult);
            }

            public DataDTO2() {
            }

            protected DataDTO2(Parcel in) {
                this.id = in.readString();
                this.type = in.readString();
                this.start_time = in.readString();
                this.examStatus = in.readString();
                // Must come last to mirror writeToParcel, since a Parcel is read by position and
                // has no field names.
                this.examResult = in.createTypedArrayList(ExamResultDTO.CREATOR);
            }

            public static final Creator<DataDTO2> CREATOR = new Creator<DataDTO2>() {
                @Override
                public DataDTO2 createFromParcel(Parcel source) {
                    return new DataDTO2(source);
                }

                @Override
                public DataDTO2[] newArray(int size) {
                    return new DataDTO2[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.datetime);
            // The date is written before the task list, and the DataDTO constructor reads in the
            // same order.
            dest.writeTypedList(this.data);
        }

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            this.datetime = in.readString();
            // DataDTO2.CREATOR rebuilds each task, which in turn rebuilds its ExamResultDTO list,
            // so one call restores the whole date group.
            this.data = in.createTypedArrayList(DataDTO2.CREATOR);
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
