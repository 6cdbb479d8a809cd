/*
 * Models a reply listing apps with usage records: an error number and message plus a list in which
 * each entry holds an app name, icon, package name, integer status, allow_control flag and usage
 * time. Unlike the weekly record types, it has no Parcel form and no setters.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class AppRecordResponse {
    private List<AppRecordResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<AppRecordResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int allow_control;
        private String app_name;
        private String icon;
        private String pack_name;
        private int status;
        private int usage_time;

        public int getAllow_control() {
            return allow_control;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPack_name() {
            return pack_name;
        }

        public int getStatus() {
            return status;
        }

        public int getUsage_time() {
            return usage_time;
        }
    }
}
