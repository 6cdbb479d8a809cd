/*
 * Holds one page of question-and-answer entries along with the reply's error number, error message
 * and page number. Each entry can be flattened into an Android Parcel and rebuilt from it, so
 * single entries or lists of them can cross component boundaries. The outer wrapper is not
 * Parcelable and only exposes getters.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class HelpHotListResponse {
    private List<HelpHotListResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<HelpHotListResponse.DataBean> getData() {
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
        private String answer;
        private String question;

        public DataBean() {
        }

        /**
         * Answer is read before question because writeToParcel writes them in that order. Since
         * both are strings, swapping the order on one side alone would not fail; it would silently
         * put each text into the other's field.
         */
        protected DataBean(Parcel in) {
            answer = in.readString();
            question = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(answer);
            dest.writeString(question);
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

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }
}
