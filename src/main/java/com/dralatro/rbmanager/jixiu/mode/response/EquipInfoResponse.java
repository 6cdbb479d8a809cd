package com.dralatro.rbmanager.jixiu.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class EquipInfoResponse {
    private List<EquipInfoResponse.DataBean> data;
    private int errno;
    private String msg;
    private int ok;

    public List<EquipInfoResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean implements Parcelable {
        private String imei;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            imei = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imei);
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

        public String getImei() {
            return imei;
        }
    }
}
