/*
 * Wraps a reply made of an error number, an error message, a status and a nested data object
 * holding a title, content and an active flag.
 */
package com.dralatro.rbmanager.mode.response;

public class ActivityDetailResponse {
    private ActivityDetailResponse.DataBean data;
    private String errmsg;
    private int errno;
    private int status;

    public ActivityDetailResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This is the only setter, so status is the one field callers can overwrite after the object
     * is filled.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String content;
        private String title;
        private boolean active;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public boolean isActive() {
            return active;
        }
    }
}
