/*
 * Holds a category-apps result: an error number and message, plus a data block describing one
 * category and its apps. Each app nests a rating summary, an apk record and the list of categories
 * it belongs to. Callers walk result, then data, then apps, then apk or categories. Every class is
 * a plain bean with paired getters and setters and no validation. Fields never set keep Java's
 * defaults (0, false or null), so getData(), getApps(), getApk() and the like can return null.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallCategoryAppsModel {

    /**
     * The error number and message are stored apart from data, and this class does not link them.
     * Any errno value can sit beside a null or non-null data block.
     */
    private int errno;
    private String errmsg;
    /**
     * Stays null until setData runs, so getData() returns null for a result that never received
     * one.
     */
    private Data data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The requested category itself. It has the same eight descriptive fields as Categories plus
     * the apps list. The two classes share no type, so moving values between them is done field by
     * field.
     */
    public static class Data {

        private int id;
        private String categoryName;
        private int level;
        private String logo;
        private int pid;
        /**
         * pid is an int but pids is a String. Nothing here parses pids or checks it against pid.
         */
        private String pids;
        /**
         * selected is a String, not a boolean, so any test of it is a string comparison made by
         * the caller.
         */
        private String selected;
        private String tips;
        /**
         * Null until setApps runs. The setter stores the given list reference itself, so later
         * changes made through that reference show up here.
         */
        private List<Apps> apps;

        public void setId(int id) {
            this.id = id;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPids(String pids) {
            this.pids = pids;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setApps(List<Apps> apps) {
            this.apps = apps;
        }

        public int getId() {
            return id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }

        public int getPid() {
            return pid;
        }

        public String getPids() {
            return pids;
        }

        public String getSelected() {
            return selected;
        }

        public String getTips() {
            return tips;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this object's list.
         */
        public List<Apps> getApps() {
            return apps;
        }


    }


    /**
     * One app in the category, with its own nested rating, apk and category list. Each nested
     * reference is null until its setter runs.
     */
    public static class Apps {

        private int id;
        private String pkgName;
        private String appName;
        private String logo;
        private int levelId;
        /**
         * isFree is the only boolean flag. isAd, isSystem and isCooperate are ints, so those three
         * are read by comparing values, not as true or false.
         */
        private boolean isFree;
        /**
         * version is an int kept apart from Apk.versionCode and Apk.versionName, and this class
         * does not keep them in step.
         */
        private int version;
        /**
         * Apps.downCount and Apk.downCount are separate fields, and each is set on its own.
         */
        private int downCount;
        private int isAd;
        private int brandId;
        private int categoryId;
        private String description;
        private int isSystem;
        /**
         * updated, created, order and lastUpdateTime are longs, so values above 2,147,483,647 fit
         * without overflow.
         */
        private long updated;
        private long created;
        private long order;
        private int isCooperate;
        private long lastUpdateTime;
        /**
         * lastCommentTime and commentCount are ints, unlike the long time fields above.
         * lastCommentTime therefore holds at most 2,147,483,647.
         */
        private int lastCommentTime;
        private int commentCount;
        private AppRating appRating;
        private Apk apk;
        /**
         * The categories this app is listed under, each a Categories bean. It is null until
         * setCategories runs.
         */
        private List<Categories> categories;

        public void setId(int id) {
            this.id = id;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public void setIsAd(int isAd) {
            this.isAd = isAd;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsSystem(int isSystem) {
            this.isSystem = isSystem;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setOrder(long order) {
            this.order = order;
        }

        public void setIsCooperate(int isCooperate) {
            this.isCooperate = isCooperate;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLastCommentTime(int lastCommentTime) {
            this.lastCommentTime = lastCommentTime;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setAppRating(AppRating appRating) {
            this.appRating = appRating;
        }

        public void setApk(Apk apk) {
            this.apk = apk;
        }

        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }

        public int getId() {
            return id;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getAppName() {
            return appName;
        }

        public String getLogo() {
            return logo;
        }

        public int getLevelId() {
            return levelId;
        }

        /**
         * The accessors keep the field name, so they are setIsFree and getIsFree rather than the
         * usual isFree() for a boolean.
         */
        public boolean getIsFree() {
            return isFree;
        }

        public int getVersion() {
            return version;
        }

        public int getDownCount() {
            return downCount;
        }

        public int getIsAd() {
            return isAd;
        }

        public int getBrandId() {
            return brandId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getDescription() {
            return description;
        }

        public int getIsSystem() {
            return isSystem;
        }

        public long getUpdated() {
            return updated;
        }

        public long getCreated() {
            return created;
        }

        public long getOrder() {
            return order;
        }

        public int getIsCooperate() {
            return isCooperate;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getLastCommentTime() {
            return lastCommentTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public AppRating getAppRating() {
            return appRating;
        }

        public Apk getApk() {
            return apk;
        }

        public List<Categories> getCategories() {
            return categories;
        }


    }

    /**
     * Rating summary tied to its app through appId. averageRating is a double and ratingCount an
     * int; nothing here recomputes one from the other.
     */
    public static class AppRating {

        private int appId;
        private double averageRating;
        private int ratingCount;

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAverageRating(double averageRating) {
            this.averageRating = averageRating;
        }

        public void setRatingCount(int ratingCount) {
            this.ratingCount = ratingCount;
        }

        public int getAppId() {
            return appId;
        }

        public double getAverageRating() {
            return averageRating;
        }

        public int getRatingCount() {
            return ratingCount;
        }
    }

    /**
     * Package record for the app named by appId. It holds the size in two forms, version fields,
     * file references and int flags.
     */
    public static class Apk {

        private int appId;
        private String hash;
        /**
         * size is a String and bytes a long. They are set independently, so nothing ties them to
         * the same amount.
         */
        private String size;
        /**
         * file and thirdFile are plain Strings with the int flag isThird beside them. This class
         * does not choose between them; callers do.
         */
        private String file;
        private long bytes;
        /**
         * versionCode is an int and versionName a String. They are set separately and never
         * checked against each other.
         */
        private int versionCode;
        private String versionName;
        /**
         * isForce and isThird are int flags like those in Apps, read by value rather than as
         * booleans.
         */
        private int isForce;
        private int isThird;
        private String thirdFile;
        private String updateText;
        private int downCount;
        private long updated;

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setBytes(long bytes) {
            this.bytes = bytes;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setIsThird(int isThird) {
            this.isThird = isThird;
        }

        public void setThirdFile(String thirdFile) {
            this.thirdFile = thirdFile;
        }

        public void setUpdateText(String updateText) {
            this.updateText = updateText;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        public int getAppId() {
            return appId;
        }

        public String getHash() {
            return hash;
        }

        public String getSize() {
            return size;
        }

        public String getFile() {
            return file;
        }

        public long getBytes() {
            return bytes;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getIsForce() {
            return isForce;
        }

        public int getIsThird() {
            return isThird;
        }

        public String getThirdFile() {
            return thirdFile;
        }

        public String getUpdateText() {
            return updateText;
        }

        public int getDownCount() {
            return downCount;
        }

        public long getUpdated() {
            return updated;
        }


    }

    /**
     * One entry of an app's category list. Its fields match Data's, except that it has no apps
     * list.
     */
    public static class Categories {

        private int id;
        private int pid;
        /**
         * As in Data, pids is kept as a raw String beside the int pid.
         */
        private String pids;
        private int level;
        private String categoryName;
        /**
         * selected is a String here too, so the caller compares it rather than testing it as a
         * boolean.
         */
        private String selected;
        private String logo;
        private String tips;

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPids(String pids) {
            this.pids = pids;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getPids() {
            return pids;
        }

        public int getLevel() {
            return level;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getSelected() {
            return selected;
        }

        public String getLogo() {
            return logo;
        }

        public String getTips() {
            return tips;
        }


    }
}
