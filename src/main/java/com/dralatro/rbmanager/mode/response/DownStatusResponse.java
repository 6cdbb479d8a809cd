/*
 * Carries an error number and message with a DataBean of three integers (control_store_premium,
 * isAdmin, level); every field is exposed through getters only, with no setters or checks.
 */
package com.dralatro.rbmanager.mode.response;

public class DownStatusResponse {
    private DownStatusResponse.DataBean data;
    private String errmsg;
    private int errno;

    public DownStatusResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Any of the three values not filled in reads as 0.
     */
    public static class DataBean {
        private int control_store_premium;
        private int isAdmin;
        private int level;

        public int getControl_store_premium() {
            return control_store_premium;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public int getLevel() {
            return level;
        }
    }
}
