/*
 * Holds a month outline reply: an error number, an error message and one data record with a list
 * of entries, each a date string with a status number. Both the data record and its entries are
 * Parcelable. The record writes its list through writeTypedList, so each entry is flattened by its
 * own writeToParcel and rebuilt by the entry CREATOR when the record is read back.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MonthOutlineResponse {
    private MonthOutlineResponse.DataBean data;
    private String errmsg;
    private int errno;

    public MonthOutlineResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private List<MonthOutlineResponse.DataBean.OulineBean> ouline;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // CreateTypedArrayList reads the count that writeTypedList wrote, then builds that
            // many entries through OulineBean.CREATOR. A list written as null comes back as null
            // rather than as an empty list.
            ouline = in.createTypedArrayList(MonthOutlineResponse.DataBean.OulineBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the list length first and then each entry in order. For example, with three
            // outline days the Parcel carries the count 3 followed by the three entries' date and
            // status.
            dest.writeTypedList(ouline);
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

        public List<MonthOutlineResponse.DataBean.OulineBean> getOuline() {
            return ouline;
        }

        public static class OulineBean implements Parcelable {
            private String date;
            private int status;

            public OulineBean() {
            }

            /**
             * Reads the date string, then the status int, in the same order writeToParcel uses.
             */
            protected OulineBean(Parcel in) {
                date = in.readString();
                status = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeInt(status);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OulineBean> CREATOR = new Creator<OulineBean>() {
                @Override
                public OulineBean createFromParcel(Parcel in) {
                    return new OulineBean(in);
                }

                @Override
                public OulineBean[] newArray(int size) {
                    return new OulineBean[size];
                }
            };

            public String getDate() {
                return date;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
