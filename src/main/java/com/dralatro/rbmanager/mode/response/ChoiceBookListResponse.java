/*
 * Wraps a list reply of book entries, each with a long id, a name, a cover string and two int
 * values, together with errno/errmsg; the list is returned as stored and may be null.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class ChoiceBookListResponse {
    private List<ChoiceBookListResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<ChoiceBookListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * book_id is held as a long, so code that narrows it to an int can lose its high bits.
         */
        private long book_id;
        private String book_name;
        private String cover;
        private int joined;
        private int limit_duration;

        public long getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover() {
            return cover;
        }

        public int getJoined() {
            return joined;
        }

        public int getLimit_duration() {
            return limit_duration;
        }
    }
}
