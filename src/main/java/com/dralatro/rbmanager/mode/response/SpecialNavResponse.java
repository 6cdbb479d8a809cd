/*
 * Models a reply with errno, errmsg and a list of entries, each an int id and a word. The entries
 * can pass through an Android Parcel, written and read as id then word. toString turns the whole
 * reply into JSON with Gson.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.Gson;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SpecialNavResponse {
    private List<SpecialNavResponse.SpecialDataBean> data;
    private String errmsg;
    private int errno;

    public List<SpecialNavResponse.SpecialDataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class SpecialDataBean implements Parcelable {
        private int id;
        private String word;

        public SpecialDataBean() {
        }

        /**
         * id must be read before word, the order writeToParcel uses; swapping one side alone would
         * read the string's data as the int.
         */
        protected SpecialDataBean(Parcel in) {
            id = in.readInt();
            word = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(word);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name to rebuild an entry from a Parcel; Gson leaves it out
         * of toString's output because the field is static.
         */
        public static final Creator<SpecialDataBean> CREATOR = new Creator<SpecialDataBean>() {
            @Override
            public SpecialDataBean createFromParcel(Parcel in) {
                return new SpecialDataBean(in);
            }

            @Override
            public SpecialDataBean[] newArray(int size) {
                return new SpecialDataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getWord() {
            return word;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // A new Gson with default settings is built on each call, so null fields such as a missing
        // errmsg or data are left out of the output, not written as null.
        return new Gson().toJson(this);
    }
}
