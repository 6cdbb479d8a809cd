/*
 * Holds a user profile reply: an error number and a data block of string fields covering nickname,
 * avatar address, city, province, country, sex and two ids. Nothing sets the fields except
 * reflection, since there are no setters.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.Gson;

public class WXInfoResponse {
    private WXInfoResponse.DataBean data;
    private int errno;

    public WXInfoResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Every field is a String, sex included, and each has only a getter.
     */
    public static class DataBean {
        private String city;
        private String country;
        private String headimgurl;
        private String nickname;
        private String openid;
        private String province;
        private String sex;
        private String unionid;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getProvince() {
            return province;
        }

        public String getSex() {
            return sex;
        }

        public String getUnionid() {
            return unionid;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // Builds a new Gson instance on each call and serializes the nested data block too. Null
        // fields are left out of the text, since Gson skips nulls by default.
        return new Gson().toJson(this);
    }
}
