/*
 * Models a result whose data is a list of DataBean entries, each with an imei, a barcode, a period
 * text and several flags. Each DataBean is Parcelable, so a single entry can be passed between
 * components on its own. The outer object keeps the status fields and is not Parcelable.
 */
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
        /**
         * has_info is a boolean, while has_warranty, in_period and is_repair are ints. The boolean
         * is parcelled as a byte and the ints as ints, so changing a type means changing both the
         * read and the write.
         */
        private boolean has_info;
        private String barcode;
        private int has_warranty;
        private int in_period;
        private String period;
        private int is_repair;

        public DataBean() {
        }

        /**
         * Reads imei, has_info, barcode, has_warranty, in_period, period and is_repair in that
         * order, the same order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            imei = in.readString();
            // A non-zero byte gives true; writeToParcel writes 1 for true and 0 for false.
            has_info = in.readByte() != 0;
            barcode = in.readString();
            has_warranty = in.readInt();
            in_period = in.readInt();
            period = in.readString();
            is_repair = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imei);
            dest.writeByte((byte) (has_info ? 1 : 0));
            dest.writeString(barcode);
            dest.writeInt(has_warranty);
            dest.writeInt(in_period);
            dest.writeString(period);
            dest.writeInt(is_repair);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android reads this public static field named CREATOR to rebuild an entry from a Parcel.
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

        public String getImei() {
            return imei;
        }

        public boolean isHas_info() {
            return has_info;
        }

        public String getBarcode() {
            return barcode;
        }

        public int getHas_warranty() {
            return has_warranty;
        }

        public int getIn_period() {
            return in_period;
        }

        public String getPeriod() {
            return period;
        }

        public int getIs_repair() {
            return is_repair;
        }
    }
}
