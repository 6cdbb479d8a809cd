/*
 * Carries an error number and message, plus a data block whose only field is a content string.
 * Every field can only be read from outside.
 */
package com.dralatro.rbmanager.mode.response;

public class TransferRuleResponse {
    private TransferRuleResponse.DataBean data;
    private String errmsg;
    private int errno;

    public TransferRuleResponse.DataBean getData() {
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

        public String getContent() {
            return content;
        }
    }
}
