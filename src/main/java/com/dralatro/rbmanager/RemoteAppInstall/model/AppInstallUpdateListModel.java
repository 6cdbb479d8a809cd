/*
 * Holds an update list response: errno, errmsg and one Data object wrapping app_list, a list of
 * AppList entries with package name, app name, int status and icon string. Field and accessor
 * names keep snake_case keys, and the toString methods nest, so printing the outer model prints
 * every entry.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallUpdateListModel {
    private int errno;
    private String errmsg;
    private Data data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Data getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static wrapper whose only field is the list; a null list prints as app_list=null.
     */
    public static class Data{
        private List<AppList> app_list;
        public List<AppList> getApp_list() {
            return app_list;
        }

        public void setApp_list(List<AppList> app_list) {
            this.app_list = app_list;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "app_list=" + app_list +
                    '}';
        }
    }

    public static class AppList{
        private String pack_name;
        private String app_name;
        /**
         * Stored as given; no code here maps its values to meanings.
         */
        private int status;
        private String icon;

        public String getPack_name() {
            return pack_name;
        }

        public String getApp_name() {
            return app_name;
        }

        public int getStatus() {
            return status;
        }

        public String getIcon() {
            return icon;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Quotes the string fields but not status, so a null name prints as the text null inside
         * quotes.
         */
        @Override
        public String toString() {
            return "AppList{" +
                    "pack_name='" + pack_name + '\'' +
                    ", app_name='" + app_name + '\'' +
                    ", status=" + status +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    /**
     * Delegates to Data.toString, which relies on List.toString calling AppList.toString for each
     * entry.
     */
    @Override
    public String toString() {
        return "AppInstallUpdateListModel{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }
}
