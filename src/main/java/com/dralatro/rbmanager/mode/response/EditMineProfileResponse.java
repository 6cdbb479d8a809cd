/*
 * Wraps an error number and message with a DataBean holding a single avatar string, all read
 * through getters only.
 */
package com.dralatro.rbmanager.mode.response;

public class EditMineProfileResponse {
    private EditMineProfileResponse.DataBean data;
    private String errmsg;
    private int errno;

    public EditMineProfileResponse.DataBean getData() {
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
         * Null when absent; no format is checked.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
