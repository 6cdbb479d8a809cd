/*
 * Holds a reply's error number and message plus one nested record with content, picture and
 * response strings and a status number. No setters or constructors are shown, so any unset field
 * keeps its Java default: null for the strings and 0 for the numbers.
 */
package com.dralatro.rbmanager.mode.response;

public class JoinHistoryResponse {
    private JoinHistoryResponse.DataBean data;
    private String errmsg;
    private int errno;

    public JoinHistoryResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String content;
        private String picture;
        private String response;
        private int status;

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public String getResponse() {
            return response;
        }

        public int getStatus() {
            return status;
        }
    }
}
