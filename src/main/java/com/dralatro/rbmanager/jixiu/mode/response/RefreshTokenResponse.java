/*
 * Reply to a token refresh: a DataBean with new access and refresh tokens and their expiry values,
 * all strings, beside msg and ok. Unlike the token reply class, it has only getters and no JSON
 * output.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class RefreshTokenResponse {
    private RefreshTokenResponse.DataBean data;
    private String msg;
    private int ok;

    public RefreshTokenResponse.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        /**
         * The expiry values are strings, not numbers, so any time comparison needs parsing first.
         */
        private String access_expire;
        private String access_token;
        private String refresh_expire;
        private String refresh_token;

        public String getAccess_expire() {
            return access_expire;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_expire() {
            return refresh_expire;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
