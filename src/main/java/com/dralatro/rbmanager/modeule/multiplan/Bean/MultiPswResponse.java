/*
 * Holds the answer of a password request: errno, errmsg and a DataBean with two int switches and
 * the password string.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

public class MultiPswResponse {
    private MultiPswResponse.DataBean data;
    private String errmsg;
    private int errno;

    public MultiPswResponse.DataBean getData() {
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
         * allow_input_pwd and is_long_pwd are ints, not booleans. This class gives no meaning to
         * their values.
         */
        private int allow_input_pwd;
        private int is_long_pwd;
        private String password;

        public int getAllow_input_pwd() {
            return allow_input_pwd;
        }

        public int getIs_long_pwd() {
            return is_long_pwd;
        }

        public String getPassword() {
            return password;
        }
    }
}
