/*
 * Reply carrying payment parameters as seven strings inside data (appid, noncestr, packageX,
 * partnerid, prepayid, sign and timestamp), beside errno, msg and ok. It has no setters.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class WXPayResponse {
    private WXPayResponse.DataBean data;
    private int errno;
    private String msg;
    private int ok;

    public WXPayResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private String appid;
        private String noncestr;
        /**
         * Named packageX because package is a reserved word in Java and cannot be a field name.
         */
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * The timestamp is a string, not a number, so no numeric conversion happens here.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
