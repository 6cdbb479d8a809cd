/*
 * Holds the reply for a store theme page: the envelope's Data gives the theme's name, its icon and
 * its list of Apps. Each App carries its ids, package name, logo, download count and a status. Of
 * these, only the status can be changed after the reply is read.
 */
package com.dralatro.rbmanager.modeule.appstore.model;

import java.util.List;

public class StoreThemeResponse {
    private StoreThemeResponse.Data data;
    private String errmsg;
    private int errno;

    public StoreThemeResponse.Data getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class App {
        private String appId;
        private String appName;
        private String downCount;
        private int joyId;
        private String logo;
        private String pkgName;
        private int status;

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getDownCount() {
            return downCount;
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

        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter. StoreThemePresenter hands the same App back to onRemoteInstall,
         * so a status set there lands on the very entry the install was asked for.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class Data {
        private List<StoreThemeResponse.App> apps;
        private String icon;
        private String name;

        public List<StoreThemeResponse.App> getApps() {
            return apps;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
