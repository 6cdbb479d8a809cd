/*
 * Models a reply listing article types, each with cover, id and name strings, plus an error number
 * and message. The type entries implement Parcelable, writing and reading their three strings in
 * the same fixed order, so a list of types can be passed through an Android Parcel.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ArticalTypesResponse {
    private List<ArticalTypesResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<ArticalTypesResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private String type_cover;
        /**
         * The identifier is a string, not an integer, both in the field and in its Parcel form.
         */
        private String type_id;
        private String type_name;

        public DataBean() {
        }

        /**
         * The order matches writeToParcel: cover, id, name; readString returns null when a null
         * string was written.
         */
        protected DataBean(Parcel in) {
            type_cover = in.readString();
            type_id = in.readString();
            type_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type_cover);
            dest.writeString(type_id);
            dest.writeString(type_name);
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

        public String getType_cover() {
            return type_cover;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
