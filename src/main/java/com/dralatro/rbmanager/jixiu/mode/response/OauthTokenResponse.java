/*
 * Holds a token reply: a nested DataBean with access and refresh tokens and their expiry strings,
 * plus msg and ok. toString turns the whole object, nested bean included, into JSON.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import com.google.gson.Gson;

public class OauthTokenResponse {
    private OauthTokenResponse.DataBean data;
    private String msg;
    private int ok;

    public OauthTokenResponse.DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private String access_token;
        private String refresh_token;
        /**
         * The expiry values have setters but no getters, so outside this class they are only seen
         * through the JSON from toString.
         */
        private String access_expire;
        private String refresh_expire;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setAccess_expire(String access_expire) {
            this.access_expire = access_expire;
        }

        public void setRefresh_expire(String refresh_expire) {
            this.refresh_expire = refresh_expire;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // Gson writes the fields under their Java names, such as access_token, so renaming a field
        // changes the JSON keys and older stored text would no longer fill it; a default Gson
        // leaves null fields out.
        return new Gson().toJson(this);
    }
}
