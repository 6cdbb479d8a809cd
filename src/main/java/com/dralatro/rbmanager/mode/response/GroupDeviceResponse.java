/*
 * Holds a reply with an error number, an error message and a list of groups. Each group has its
 * own list of devices, an id, a name and a radio flag. The outer class offers getters only. Each
 * group entry can be written to and rebuilt from an Android Parcel, which lets a group and its
 * devices cross component boundaries. Parceling walks the fields in one fixed order, and reading
 * must follow that same order.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GroupDeviceResponse {
    private java.util.ArrayList<GroupDeviceResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public java.util.ArrayList<GroupDeviceResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private java.util.ArrayList<com.dralatro.rbmanager.mode.response.DeviceListResponse.DataBean> device_list;
        private String group_name;
        private int id;
        private boolean radio;

        public DataBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them. The device list is
         * rebuilt through the device type's CREATOR, so that type must stay Parcelable for this
         * constructor to compile.
         */
        protected DataBean(Parcel in) {
            device_list = in.createTypedArrayList(com.dralatro.rbmanager.mode.response.DeviceListResponse.DataBean.CREATOR);
            group_name = in.readString();
            id = in.readInt();
            // The flag travels as one byte: true is written as 1, and any nonzero byte reads back
            // as true.
            radio = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(device_list);
            dest.writeString(group_name);
            dest.writeInt(id);
            dest.writeByte((byte) (radio ? 1 : 0));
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

        public java.util.ArrayList<com.dralatro.rbmanager.mode.response.DeviceListResponse.DataBean> getDevice_list() {
            return device_list;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getId() {
            return id;
        }

        public boolean isRadio() {
            return radio;
        }

        /**
         * This is the only setter in this file, so the radio flag is the one group field a caller
         * can change after the object exists.
         */
        public void setRadio(boolean radio) {
            this.radio = radio;
        }
    }
}
