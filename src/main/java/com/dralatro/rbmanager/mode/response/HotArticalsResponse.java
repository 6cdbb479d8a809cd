/*
 * Holds one page of article entries plus the reply's error number, error message and page number.
 * Each entry carries an id, a title, a cover url, a type string and two further int fields,
 * approve and view. Entries are Parcelable, so they can be handed on through a Parcel with their
 * current approve and view values. The outer wrapper is a getter-only holder.
 */
package com.dralatro.rbmanager.mode.response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class HotArticalsResponse {
    private List<HotArticalsResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<HotArticalsResponse.DataBean> getData() {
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
        private int approve;
        private String article_cover_url;
        private int article_id;
        private String article_title;
        private String article_type;
        private int view;

        public DataBean() {
        }

        /**
         * Reads approve, cover url, article id, title, type and view in the order writeToParcel
         * writes them. Int and string reads alternate here, so moving one field on only one side
         * shifts every later read onto the wrong value.
         */
        protected DataBean(Parcel in) {
            approve = in.readInt();
            article_cover_url = in.readString();
            article_id = in.readInt();
            article_title = in.readString();
            article_type = in.readString();
            view = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(approve);
            dest.writeString(article_cover_url);
            dest.writeInt(article_id);
            dest.writeString(article_title);
            dest.writeString(article_type);
            dest.writeInt(view);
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

        public int getApprove() {
            return approve;
        }

        /**
         * Approve and view are the only entry fields with setters. Callers can update these two
         * numbers on an existing entry, and the new values are what writeToParcel carries if the
         * entry is parceled afterwards.
         */
        public void setApprove(int approve) {
            this.approve = approve;
        }

        public String getArticle_cover_url() {
            return article_cover_url;
        }

        public int getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_type() {
            return article_type;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
