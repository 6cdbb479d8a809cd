/*
 * Models a server reply made of an error code, an error message and a payload that holds an
 * integer proportion and a list of receiver entries. The outer class and DataBean only store
 * values through getters and setters. Only ReceiverDataBean implements Parcelable, so single
 * receiver entries can be written to an Android Parcel and rebuilt from it, but the wrapper and
 * payload cannot. Field names follow the reply keys listed in the doc comments, such as
 * receiver_list and real_name.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceiverListResponse {

    /**
     * errmsg :
     * errno : 0
     * data : {}
     */

    private String errmsg;
    private int errno;
    private DataBean data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * proportion :
         * receiver_list : []
         */

        private int proportion;
        /**
         * Starts as null, not as an empty list, and stays null unless the setter is called, so
         * callers must check for null before they iterate.
         */
        private List<ReceiverDataBean> receiver_list;

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public List<ReceiverDataBean> getReceiver_list() {
            return receiver_list;
        }

        public void setReceiver_list(List<ReceiverDataBean> receiver_list) {
            this.receiver_list = receiver_list;
        }

    }

    public static class ReceiverDataBean implements Parcelable {
        /**
         * imei :
         * model :
         * uid :
         * real_name :
         * avatar :
         * remark_name :
         * is_vip :
         */

        private String imei;
        private String model;
        private String uid;
        private String real_name;
        private String avatar;
        private String remark_name;
        /**
         * This field is an int while the other receiver fields are strings, so it is written with
         * writeInt and read with readInt.
         */
        private int is_vip;

        public ReceiverDataBean() {
        }

        /**
         * Reads the six strings and then the int in exactly the order writeToParcel writes them.
         * If either side changes alone, every later field is read from the wrong slot.
         */
        protected ReceiverDataBean(Parcel in) {
            imei = in.readString();
            model = in.readString();
            uid = in.readString();
            real_name = in.readString();
            avatar = in.readString();
            remark_name = in.readString();
            is_vip = in.readInt();
        }

        /**
         * Android rebuilds entries through this field, including arrays of entries through
         * newArray. Parcelable requires the field to be public, static and named CREATOR.
         */
        public static final Creator<ReceiverDataBean> CREATOR = new Creator<ReceiverDataBean>() {
            @Override
            public ReceiverDataBean createFromParcel(Parcel in) {
                return new ReceiverDataBean(in);
            }

            @Override
            public ReceiverDataBean[] newArray(int size) {
                return new ReceiverDataBean[size];
            }
        };

        public String getImei() {
            return imei;
        }

        public String getModel() {
            return model;
        }

        public String getUid() {
            return uid;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * Returns 0 because no file descriptors are among the written contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must mirror the Parcel constructor, which reads imei, model, uid,
         * real_name, avatar, remark_name and then is_vip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imei);
            dest.writeString(model);
            dest.writeString(uid);
            dest.writeString(real_name);
            dest.writeString(avatar);
            dest.writeString(remark_name);
            dest.writeInt(is_vip);
        }
    }
}
