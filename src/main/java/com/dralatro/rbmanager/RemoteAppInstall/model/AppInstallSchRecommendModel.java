/*
 * Holds one parsed recommendation reply: an error number and message, and a list of sections. Each
 * section has a title, a list of items and a list of AppInstallPreSchModel.Data entries. An item
 * carries its app details and an AppInstallPreSchModel.Apk, so this model reuses the types of that
 * other model. Every field is read through a getter and set by reflection.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallSchRecommendModel {
    private List<AppInstallSchRecommendModel.Data> data;
    private String errmsg;
    private int errno;

    public List<AppInstallSchRecommendModel.Data> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * One section of the reply. getData and getItems return whatever the parser left, which is
     * null when the key is absent from the reply, not an empty list.
     */
    public static class Data {
        private List<com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel.Data> data;
        private List<AppInstallSchRecommendModel.Items> items;
        private String title;

        public List<com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel.Data> getData() {
            return data;
        }

        public List<AppInstallSchRecommendModel.Items> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Items {
        private AppInstallPreSchModel.Apk apk;
        private String appName;
        private String beian_number;
        /**
         * This is a String, so callers get the count as text, not as a number.
         */
        private String downCount;
        private int id;
        /**
         * isHidden, id, joyId and usedId are ints, so they read 0 when the reply lacks them.
         */
        private int isHidden;
        private int joyId;
        private String logo;
        private String pkgName;
        private int usedId;

        public AppInstallPreSchModel.Apk getApk() {
            return apk;
        }

        public String getAppName() {
            return appName;
        }

        public String getBeian_number() {
            return beian_number;
        }

        public String getDownCount() {
            return downCount;
        }

        public int getId() {
            return id;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public int getJoyId() {
            return joyId;
        }

        public String getLogo() {
            return logo;
        }

        public String getPkgName() {
            return pkgName;
        }

        public int getUsedId() {
            return usedId;
        }
    }
}
