/*
 * Holds the answer of a sub-user request: errno, errmsg and a DataBean wrapping a result list of
 * User entries. Each User has an avatar, a nickname and a suid.
 */
package com.dralatro.rbmanager.modeule.redflower.presenter;

import java.util.List;

public class SubUserResponse {
    private SubUserResponse.DataBean data;
    private String errmsg;
    private int errno;

    public SubUserResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<SubUserResponse.User> result;

        /**
         * Returns the list field itself. It is null if the field was never set, which differs from
         * an empty list.
         */
        public List<SubUserResponse.User> getResult() {
            return result;
        }
    }

    public static class User {
        private String avatar;
        private String nickname;
        private String suid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSuid() {
            return suid;
        }
    }
}
