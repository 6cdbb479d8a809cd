/*
 * Represents a paged list reply: an error number and message, a page number, and a list of
 * DataBean messages. Each DataBean can be written to and rebuilt from an Android Parcel, so single
 * messages can be passed between components; the outer response itself is not Parcelable.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FetchMessageResponse {
    /**
     * May be null or empty; getData returns the list itself, so changes made by a caller alter
     * this response.
     */
    private List<FetchMessageResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<FetchMessageResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getPage() {
        return page;
    }

    public static class DataBean implements Parcelable {
        private String content;
        private String cover;
        private int message_id;
        private String post_time;
        private String title;

        public DataBean() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them (string, string, int, string,
         * string); adding or reordering a field must change both methods together, or values shift
         * into the wrong fields.
         */
        protected DataBean(Parcel in) {
            content = in.readString();
            cover = in.readString();
            message_id = in.readInt();
            post_time = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(cover);
            dest.writeInt(message_id);
            dest.writeString(post_time);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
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

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getMessage_id() {
            return message_id;
        }

        public String getPost_time() {
            return post_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
