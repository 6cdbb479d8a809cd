/*
 * Models a server reply made of an error code, an error message and a payload that holds a list of
 * detail entries. Each entry has an integer score, a receiver string, an integer type, text
 * content and a long creation time. The wrapper and DataBean only store values. DetailDataBean
 * implements Parcelable so that entries can be written to an Android Parcel and rebuilt from it,
 * and its Parcel constructor and writeToParcel must keep the same field order.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScordDetailedListResponse {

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
         * detail_list : [{'score', 'receiver', 'type', 'content', 'create_time'}]
         */

        private List<DetailDataBean> detail_list;

        /**
         * Returns null when nothing was set, because the field has no empty-list default.
         */
        public List<DetailDataBean> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailDataBean> detail_list) {
            this.detail_list = detail_list;
        }

    }

    public static class DetailDataBean implements  Parcelable{
        /**
         * score :
         * receiver :
         * type :
         * content :
         * create_time :
         */

        private int score;
        private String receiver;
        private int type;
        private String content;
        /**
         * Held as a long and moved with writeLong and readLong. Its unit is not defined in this
         * class.
         */
        private long create_time;

        public DetailDataBean() {
        }

        /**
         * Reads int, string, int, string and then long, which mirrors writeToParcel. A change on
         * one side alone shifts later fields onto the wrong types.
         */
        protected DetailDataBean(Parcel in) {
            score = in.readInt();
            receiver = in.readString();
            type = in.readInt();
            content = in.readString();
            create_time = in.readLong();
        }

        /**
         * Android uses this required static CREATOR to rebuild single entries and to allocate
         * arrays of entries from a Parcel.
         */
        public static final Creator<DetailDataBean> CREATOR = new Creator<DetailDataBean>() {
            @Override
            public DetailDataBean createFromParcel(Parcel in) {
                return new DetailDataBean(in);
            }

            @Override
            public DetailDataBean[] newArray(int size) {
                return new DetailDataBean[size];
            }
        };

        public int getScore() {
            return score;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getType() {
            return type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns 0 because the entry writes no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(score);
            dest.writeString(receiver);
            dest.writeInt(type);
            dest.writeString(content);
            dest.writeLong(create_time);
        }
    }
}
