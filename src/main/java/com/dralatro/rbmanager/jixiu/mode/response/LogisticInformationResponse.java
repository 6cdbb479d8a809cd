/*
 * Models a result whose data is a list of DataBean entries, each holding four strings:
 * accept_address, accept_time, opcode and remark. Each entry is Parcelable and is written and read
 * back in that order. A single entry can therefore be handed between components, while the outer
 * status object cannot.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LogisticInformationResponse {
    private List<LogisticInformationResponse.DataBean> data;
    private int errno;
    /**
     * There is no msg field; only errno and ok carry the status.
     */
    private int ok;

    public List<LogisticInformationResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean implements Parcelable {
        private String accept_address;
        private String accept_time;
        private String opcode;
        private String remark;

        public DataBean() {
        }

        /**
         * All four fields are strings, so reading them in the wrong order would not fail but would
         * silently swap values; keep this in step with writeToParcel.
         */
        protected DataBean(Parcel in) {
            accept_address = in.readString();
            accept_time = in.readString();
            opcode = in.readString();
            remark = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accept_address);
            dest.writeString(accept_time);
            dest.writeString(opcode);
            dest.writeString(remark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild entries from a Parcel.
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

        public String getAccept_address() {
            return accept_address;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public String getOpcode() {
            return opcode;
        }

        public String getRemark() {
            return remark;
        }
    }
}
