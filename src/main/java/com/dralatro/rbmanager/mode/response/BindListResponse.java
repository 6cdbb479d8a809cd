/*
 * Holds a list reply with its errno/errmsg status, where each DataBean entry can be written to an
 * Android Parcel and rebuilt from one. The outer class only has getters. DataBean's Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BindListResponse {
    private List<BindListResponse.DataBean> data;
    private String errmsg;
    private int errno;

    /**
     * Returns the stored list itself, so callers share it with this object, and it is null if the
     * field was never filled.
     */
    public List<BindListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private String avatar;
        private String imei;
        private String mobile;
        private int power;
        private String real_name;
        private String uid;

        public DataBean() {
        }

        /**
         * Reads three strings, then the int power, then two strings, matching the write order
         * below; reordering one side only would shift every later field.
         */
        protected DataBean(Parcel in) {
            avatar = in.readString();
            imei = in.readString();
            mobile = in.readString();
            power = in.readInt();
            real_name = in.readString();
            uid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(imei);
            dest.writeString(mobile);
            dest.writeInt(power);
            dest.writeString(real_name);
            dest.writeString(uid);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcel contents include no special objects such as file
            // descriptors.
            return 0;
        }

        /**
         * Rebuilds each entry through the Parcel constructor; newArray only allocates an empty
         * array of the requested size.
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

        public String getAvatar() {
            return avatar;
        }

        public String getImei() {
            return imei;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPower() {
            return power;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUid() {
            return uid;
        }
    }
}
