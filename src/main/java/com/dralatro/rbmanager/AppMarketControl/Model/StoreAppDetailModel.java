/*
 * Detail response for one store app: a result code, a message, a status string, and a Data object
 * with name, logo, introduction, screenshots and a nested ApkBean holding size and version name.
 * All fields are read-only and unset references stay null, so a call such as getData().getApk()
 * can fail on a partial object.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class StoreAppDetailModel {
    private StoreAppDetailModel.Data data;
    private String errmsg;
    private int errno;
    private String status;

    public StoreAppDetailModel.Data getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getStatus() {
        return status;
    }

    public static class Data {
        private StoreAppDetailModel.Data.ApkBean apk;
        private String appName;
        /**
         * The download count is kept as text, not as a number, and must be parsed before any
         * arithmetic.
         */
        private String downCount;
        private String introduction;
        private String logo;
        private String pkgName;
        private String[] screenshot;

        public StoreAppDetailModel.Data.ApkBean getApk() {
            return apk;
        }

        public String getAppName() {
            return appName;
        }

        public String getDownCount() {
            return downCount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLogo() {
            return logo;
        }

        public String getPkgName() {
            return pkgName;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes this object.
         */
        public String[] getScreenshot() {
            return screenshot;
        }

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
