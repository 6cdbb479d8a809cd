/*
 * Models a reply holding errno, errmsg and a list of results, each with an avatar string and a
 * real name; every field is read-only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class OtherProfileResponse {
    private String errmsg;
    private int errno;
    /**
     * Since result is a list, one reply may carry several profiles, or none when the list is empty
     * or null.
     */
    private List<OtherProfileResponse.ResultBean> result;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public List<OtherProfileResponse.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String realname;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }
    }
}
