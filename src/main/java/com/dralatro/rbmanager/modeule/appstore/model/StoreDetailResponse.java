/*
 * Holds the store's reply for one app's detail page: an errno/errmsg envelope around one Bean.
 * Bean carries the app's name, logo, introduction, colors, background images, package name,
 * screenshot strings and counters. It also holds an ApkBean with the package size and version
 * name. Callers can only read these values, because the classes have getters and no setters.
 */
package com.dralatro.rbmanager.modeule.appstore.model;

import java.util.List;

public class StoreDetailResponse {
    private StoreDetailResponse.Bean data;
    private String errmsg;
    private int errno;

    public StoreDetailResponse.Bean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class Bean {
        private StoreDetailResponse.Bean.ApkBean apk;
        private String appName;
        private String backgroundColor;
        private String backgroundShot;
        /**
         * The download count is a String, not a number, so it cannot be compared or summed without
         * parsing it first.
         */
        private String downCount;
        private String introduction;
        private int isHidden;
        private int joyId;
        private String logo;
        private String phoneBg;
        private String phoneBgColor;
        private String pkgName;
        /**
         * Screenshot strings in reply order; getScreenshot returns this same list object, not a
         * copy.
         */
        private List<String> screenshot;
        private int usedId;

        public StoreDetailResponse.Bean.ApkBean getApk() {
            return apk;
        }

        public String getAppName() {
            return appName;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBackgroundShot() {
            return backgroundShot;
        }

        public String getDownCount() {
            return downCount;
        }

        public String getIntroduction() {
            return introduction;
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

        public String getPhoneBg() {
            return phoneBg;
        }

        public String getPhoneBgColor() {
            return phoneBgColor;
        }

        public String getPkgName() {
            return pkgName;
        }

        public List<String> getScreenshot() {
            return screenshot;
        }

        public int getUsedId() {
            return usedId;
        }

        /**
         * Package size and version name are both Strings, so they are shown as text rather than
         * worked on as numbers.
         */
        public static class ApkBean {
            private String size;
            private String versionName;

            public String getSize() {
                return size;
            }

            public String getVersionName() {
                return versionName;
            }
        }
    }
}
