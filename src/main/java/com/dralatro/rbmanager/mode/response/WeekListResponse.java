/*
 * Holds a list of weeks, each with an end string and a comment, plus an error number and message.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class WeekListResponse {
    private List<WeekListResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<WeekListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String week_comment;
        private String week_end;

        public String getWeek_comment() {
            return week_comment;
        }

        /**
         * The comment is the only writable field, so a caller can change a week's comment in place
         * after loading.
         */
        public void setWeek_comment(String week_comment) {
            this.week_comment = week_comment;
        }

        public String getWeek_end() {
            return week_end;
        }
    }
}
