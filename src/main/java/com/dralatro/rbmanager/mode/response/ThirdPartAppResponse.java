/*
 * Models a reply with errno, errmsg and a data block listing apps, each with a name, an icon, a
 * package name and a status.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class ThirdPartAppResponse {
    private ThirdPartAppResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ThirdPartAppResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<ThirdPartAppResponse.DataBean.AppListBean> appList;

        public List<ThirdPartAppResponse.DataBean.AppListBean> getAppList() {
            return appList;
        }

        public static class AppListBean {
            private String app_name;
            private String icon;
            private String pack_name;
            /**
             * status here is a string, unlike the int status of SignListResponse entries, so a
             * check against a number has to go through its text form.
             */
            private String status;

            public String getApp_name() {
                return app_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getPack_name() {
                return pack_name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
