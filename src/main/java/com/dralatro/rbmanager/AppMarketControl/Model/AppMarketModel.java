/*
 * Response holder for the app market list: a result code and message beside a data object whose
 * app_list holds one DataModel per app. Only getters are declared and no code here assigns a
 * field, so unset references stay null; check getData() and getApp_list() before chaining.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

import java.util.List;

public class AppMarketModel {
    private AppMarketModel.DataBean data;
    private String errmsg;
    private int errno;

    public AppMarketModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<AppMarketModel.DataModel> app_list;

        public List<AppMarketModel.DataModel> getApp_list() {
            return app_list;
        }
    }

    /**
     * One app entry; handle_time and status are bare ints, with no unit or value set fixed by this
     * class.
     */
    public static class DataModel {
        private String app_name;
        private int handle_time;
        private String icon;
        private int id;
        private String pack_name;
        private int status;

        public String getApp_name() {
            return app_name;
        }

        public int getHandle_time() {
            return handle_time;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getPack_name() {
            return pack_name;
        }

        public int getStatus() {
            return status;
        }
    }
}
