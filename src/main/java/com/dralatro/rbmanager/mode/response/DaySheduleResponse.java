/*
 * Holds a schedule reply: a DataBean wrapping a list of DetailsBean lesson entries, each with ids,
 * names, two status ints and start and end strings. DataBean and DetailsBean both implement
 * Parcelable. DataBean hands its whole list to the typed-list calls, so each lesson is written and
 * rebuilt by DetailsBean's own methods and CREATOR. The outer class with errno/errmsg is not
 * parcelable, so only the DataBean part can go into a Parcel.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class DaySheduleResponse {
    private DaySheduleResponse.DataBean data;
    private String errmsg;
    private int errno;

    public DaySheduleResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private List<DaySheduleResponse.DataBean.DetailsBean> details;

        public DataBean() {
        }

        /**
         * Uses DetailsBean.CREATOR and must pair with writeTypedList below; a null list written
         * there reads back as null.
         */
        protected DataBean(Parcel in) {
            details = in.createTypedArrayList(DaySheduleResponse.DataBean.DetailsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each element through DetailsBean.writeToParcel, in list order.
            dest.writeTypedList(details);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<DaySheduleResponse.DataBean.DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean implements Parcelable {
            private int is_absence;
            private String lesson_id;
            private String lesson_name;
            private int lesson_status;
            private String live_end;
            private String live_start;
            private String subject_name;

            public DetailsBean() {
            }

            /**
             * Reads an int, two strings, an int and three strings, the same order writeToParcel
             * writes; reordering only one side would swap values between fields or read an int
             * where a string was written.
             */
            protected DetailsBean(Parcel in) {
                is_absence = in.readInt();
                lesson_id = in.readString();
                lesson_name = in.readString();
                lesson_status = in.readInt();
                live_end = in.readString();
                live_start = in.readString();
                subject_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(is_absence);
                dest.writeString(lesson_id);
                dest.writeString(lesson_name);
                dest.writeInt(lesson_status);
                dest.writeString(live_end);
                dest.writeString(live_start);
                dest.writeString(subject_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean to rebuild each lesson in details.
             */
            public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
                @Override
                public DetailsBean createFromParcel(Parcel in) {
                    return new DetailsBean(in);
                }

                @Override
                public DetailsBean[] newArray(int size) {
                    return new DetailsBean[size];
                }
            };

            public int getIs_absence() {
                return is_absence;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public int getLesson_status() {
                return lesson_status;
            }

            /**
             * live_end and live_start are kept as strings; nothing here parses or compares them.
             */
            public String getLive_end() {
                return live_end;
            }

            public String getLive_start() {
                return live_start;
            }

            public String getSubject_name() {
                return subject_name;
            }
        }
    }
}
