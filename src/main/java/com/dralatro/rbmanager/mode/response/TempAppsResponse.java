/*
 * Models a reply with errno, errmsg and a data block holding two parts. One is a list of apps,
 * each with a name, an icon, a package name, a category and int start and end times. The other is
 * a device block with only its own end time. Every value is read-only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class TempAppsResponse {
    private TempAppsResponse.DataBean data;
    private String errmsg;
    private int errno;

    public TempAppsResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<TempAppsResponse.DataBean.AppsBean> apps;
        private TempAppsResponse.DataBean.DeviceBean device;

        public List<TempAppsResponse.DataBean.AppsBean> getApps() {
            return apps;
        }

        public TempAppsResponse.DataBean.DeviceBean getDevice() {
            return device;
        }

        public static class AppsBean {
            private String app_name;
            private int base_category;
            /**
             * start_time and end_time are ints with no unit or order check here; nothing requires
             * start to come before end.
             */
            private int end_time;
            private String icon;
            private String pack_name;
            private int start_time;

            public String getApp_name() {
                return app_name;
            }

            public int getBase_category() {
                return base_category;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getIcon() {
                return icon;
            }

            public String getPack_name() {
                return pack_name;
            }

            public int getStart_time() {
                return start_time;
            }
        }

        public static class DeviceBean {
            /**
             * The device's end_time is separate from each app's end_time; nothing in this class
             * relates the two.
             */
            private int end_time;

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
