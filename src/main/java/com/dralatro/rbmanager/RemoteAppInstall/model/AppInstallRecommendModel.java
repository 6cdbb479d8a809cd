/*
 * Plain data holder for an app recommendation response: an errno and errmsg pair plus a list of
 * Data groups, each with a title, a count and a list of Items. Every Items entry carries one Apk,
 * one AppRating and a list of Categories, so a reader walks data, then items, then apk, appRating
 * or categories. No type here validates, copies or derives anything; each getter returns exactly
 * what its setter last stored. Unset object fields stay null and unset numeric fields stay zero.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallRecommendModel {
    /**
     * Holds the list reference passed to setData without copying it, so later changes made through
     * that list are seen here too; null is accepted.
     */
    private List<Data> data;
    /**
     * Stays 0 until setErrno is called; the class never checks it, so callers decide which value
     * means success.
     */
    private int errno;
    private String errmsg;

    public void setData(List<Data> data) {
        this.data = data;
    }
    public List<Data> getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {

        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }



    /**
     * Declared without static, unlike the other nested types, so every Data instance belongs to an
     * enclosing AppInstallRecommendModel and has to be created through one, as in outer.new
     * Data().
     */
    public class Data {

        /**
         * count is stored on its own; nothing keeps it equal to items.size(), so the two can
         * disagree.
         */
        private int count;
        private List<Items> items;
        private String title;

        public void setCount(int count) {
            this.count = count;
        }
        public int getCount() {
            return count;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
        public List<Items> getItems() {
            return items;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

    }
    /**
     * Static nested type, so it can be built without an outer instance; it describes one
     * recommended app with its package, rating, categories and download details.
     */
    public static class Items {
        private Apk apk;
        private String appName;
        private AppRating appRating;
        private List<Categories> categories;
        private String description;
        /**
         * Separate from Apk.downCount; the two are set independently and nothing syncs them.
         */
        private int downCount;
        private int id;
        private int levelId;
        private String logo;
        private String pkgName;
        /**
         * A single int here, while Apk keeps both an int versionCode and a String versionName.
         */
        private int version;

        public void setApk(Apk apk) {
            this.apk = apk;
        }
        public Apk getApk() {
            return apk;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
        public String getAppName() {
            return appName;
        }

        public void setAppRating(AppRating appRating) {
            this.appRating = appRating;
        }
        public AppRating getAppRating() {
            return appRating;
        }

        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }
        public List<Categories> getCategories() {
            return categories;
        }

        public void setDescription(String description) {
            this.description = description;
        }
        public String getDescription() {
            return description;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }
        public int getDownCount() {
            return downCount;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }
        public int getLevelId() {
            return levelId;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
        public String getLogo() {
            return logo;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }
        public String getPkgName() {
            return pkgName;
        }

        public void setVersion(int version) {
            this.version = version;
        }
        public int getVersion() {
            return version;
        }

    }

    /**
     * Static nested type describing the downloadable package attached to one Items entry.
     */
    public static  class Apk {
        private int appId;
        /**
         * bytes is a numeric long while size is a free-form String; neither is computed from the
         * other.
         */
        private long bytes;
        private int downCount;
        private String file;
        private String hash;
        /**
         * isForce and isThird are int flags rather than booleans, so any int is stored as given.
         */
        private int isForce;
        private int isThird;
        private String size;
        private String thirdFile;
        private String updateText;
        /**
         * A long stored as given; the class applies no unit or time conversion.
         */
        private long updated;
        private int versionCode;
        private String versionName;

        public void setAppId(int appId) {
            this.appId = appId;
        }
        public int getAppId() {
            return appId;
        }

        public void setBytes(long bytes) {
            this.bytes = bytes;
        }
        public long getBytes() {
            return bytes;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }
        public int getDownCount() {
            return downCount;
        }

        public void setFile(String file) {
            this.file = file;
        }
        public String getFile() {
            return file;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }
        public String getHash() {
            return hash;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }
        public int getIsForce() {
            return isForce;
        }

        public void setIsThird(int isThird) {
            this.isThird = isThird;
        }
        public int getIsThird() {
            return isThird;
        }

        public void setSize(String size) {
            this.size = size;
        }
        public String getSize() {
            return size;
        }

        public void setThirdFile(String thirdFile) {
            this.thirdFile = thirdFile;
        }
        public String getThirdFile() {
            return thirdFile;
        }

        public void setUpdateText(String updateText) {
            this.updateText = updateText;
        }
        public String getUpdateText() {
            return updateText;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }
        public long getUpdated() {
            return updated;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
        public String getVersionName() {
            return versionName;
        }

    }

    /**
     * Static rating summary; averageRating is a double and ratingCount an int, with no check that
     * they agree.
     */
    public static class AppRating {
        private int appId;
        private double averageRating;
        private int ratingCount;

        public void setAppId(int appId) {
            this.appId = appId;
        }
        public int getAppId() {
            return appId;
        }

        public void setAverageRating(double averageRating) {
            this.averageRating = averageRating;
        }
        public double getAverageRating() {
            return averageRating;
        }

        public void setRatingCount(int ratingCount) {
            this.ratingCount = ratingCount;
        }
        public int getRatingCount() {
            return ratingCount;
        }

    }

    /**
     * Static category entry; pid is a single int while pids is a String, and selected is a String
     * rather than a boolean.
     */
    public static class Categories {
        private String categoryName;
        private int id;
        private int level;
        private String logo;
        private int pid;
        private String pids;
        private String selected;
        private String tips;

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
        public String getCategoryName() {
            return categoryName;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public int getLevel() {
            return level;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
        public String getLogo() {
            return logo;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
        public int getPid() {
            return pid;
        }

        public void setPids(String pids) {
            this.pids = pids;
        }
        public String getPids() {
            return pids;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }
        public String getSelected() {
            return selected;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
        public String getTips() {
            return tips;
        }

    }


}
