/*
 * Models a reply carrying banner entries, each with a jump type, jump URL, tag id, title and URL,
 * plus an error number and message. Entries implement Parcelable, writing two ints and three
 * strings interleaved in declaration order and reading them back in that same order, so the list
 * can be passed through an Android Parcel.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BannersResponse {
    private List<BannersResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<BannersResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        /**
         * An integer code paired with jump_url; this class does not interpret either.
         */
        private int jump_type;
        private String jump_url;
        private int tag_id;
        private String title;
        private String url;

        public DataBean() {
        }

        /**
         * Ints and strings alternate here, so moving a readInt past a readString would misread
         * every later field.
         */
        protected DataBean(Parcel in) {
            jump_type = in.readInt();
            jump_url = in.readString();
            tag_id = in.readInt();
            title = in.readString();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(jump_type);
            dest.writeString(jump_url);
            dest.writeInt(tag_id);
            dest.writeString(title);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static CREATOR that Android uses to rebuild banner entries from a Parcel.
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

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public int getTag_id() {
            return tag_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
