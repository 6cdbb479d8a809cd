/*
 * Holds an error number and message with a DataBean of a note string and an integer status; the
 * DataBean is Parcelable, so it can be passed between Android components.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPadModeResponse {
    private GetPadModeResponse.DataBean data;
    private String errmsg;
    private int errno;

    public GetPadModeResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private String note;
        private int status;

        public DataBean() {
        }

        /**
         * Must read note, then status, matching the order in writeToParcel; reading in another
         * order would put wrong data in both fields.
         */
        protected DataBean(Parcel in) {
            note = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(note);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild a DataBean from a Parcel; newArray returns an array of
         * nulls for the framework to fill.
         */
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

        public String getNote() {
            return note;
        }

        public int getStatus() {
            return status;
        }
    }
}
