/*
 * Holds one page of article entries plus the reply's error number, error message and page number.
 * Each entry has an int id, a title and a creation time kept as a string rather than a number. The
 * entries are not Parcelable and expose getters only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class MoreHomeHotArticalsResponse {
    private List<MoreHomeHotArticalsResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<MoreHomeHotArticalsResponse.DataBean> getData() {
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

    public static class DataBean {
        private String created_at;
        private int id;
        private String title;

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
