/*
 * Holds a paged reply as nested mutable beans. The top level is a status pair (errno, errmsg) plus
 * one DataBean. The DataBean carries paging counters and a page of Data entries, and each entry
 * has its Apk package details, an AppRating summary and a Categories list. No paging number is
 * computed from another and no field is validated, so callers must check errno and look for null
 * lists and objects themselves. Getters return the stored references directly. These nested
 * classes share names with those in AppInstallCategoryModel but are separate types with different
 * fields, so code that uses both must qualify them.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

/**
 * 远程预安装model
 */

public class AppInstallPreSchModel {

    /**
     * Null until setData is called; in that case getData returns null and there are no paging
     * values to read.
     */
    private DataBean data;
    private int errno;
    private String errmsg;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging envelope whose nine fields are all set independently of one another.
     */
    public static class DataBean {
        /**
         * current, first, last, next and prev are plain ints; nothing keeps them ordered or in
         * range, so next can be set past last.
         */
        private int current;
        /**
         * Entries for one page; the list size is not checked against pageSize.
         */
        private List<Data> data;
        private int first;
        private int last;
        private int next;
        private int pageSize;
        private int prev;
        private int total;
        /**
         * Not derived from total and pageSize: with total 45 and pageSize 20 a ceiling division
         * gives 3, yet getTotalPage returns whatever setTotalPage stored, or 0 if it was never
         * called.
         */
        private int totalPage;

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getCurrent() {
            return current;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public List<Data> getData() {
            return data;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getFirst() {
            return first;
        }

        public void setLast(int last) {
            this.last = last;
        }

        public int getLast() {
            return last;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public int getNext() {
            return next;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPrev(int prev) {
            this.prev = prev;
        }

        public int getPrev() {
            return prev;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }

    /**
     * One app entry on the page, with more fields than AppInstallCategoryModel.Data: it adds
     * brand, comment, description, time and display fields.
     */
    public static class Data {

        private Apk apk;
        private String appName;
        private AppRating appRating;
        private int brandId;
        private List<Categories> categories;
        private int commentCount;
        private long created;
        private String description;
        private int downCount;
        private int id;
        private int isAd;
        private int isCooperate;
        /**
         * Has two accessor pairs, isFree/setFree and getIsFree/setIsFree; both read and write this
         * one field, so either pair sees changes made through the other.
         */
        private boolean isFree;//是否免费
        private int isHidden;//是否隐藏
        private int isSystem;
        /**
         * Held as an int while lastUpdateTime, created and updated are longs, so it cannot hold a
         * value above Integer.MAX_VALUE.
         */
        private int lastCommentTime;
        private long lastUpdateTime;
        private int levelId;
        private String logo;
        private String pkgName;
        private long updated;
        private int version;
        /**
         * joyId and usedId default to 0, and beian_number to null, when they are never set.
         */
        private int joyId;
        private int usedId;//是否启用
        private String beian_number;//备案号
        public boolean isFree() {
            return isFree;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public int getUsedId() {
            return usedId;
        }

        public void setUsedId(int usedId) {
            this.usedId = usedId;
        }

        public String getBeian_number() {
            return beian_number;
        }

        public void setBeian_number(String beian_number) {
            this.beian_number = beian_number;
        }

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

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }

        public List<Categories> getCategories() {
            return categories;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public long getCreated() {
            return created;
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

        public void setIsAd(int isAd) {
            this.isAd = isAd;
        }

        public int getIsAd() {
            return isAd;
        }

        public void setIsCooperate(int isCooperate) {
            this.isCooperate = isCooperate;
        }

        public int getIsCooperate() {
            return isCooperate;
        }

        /**
         * Writes the same field as setFree.
         */
        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        /**
         * Returns the same value as isFree().
         */
        public boolean getIsFree() {
            return isFree;
        }

        public void setIsSystem(int isSystem) {
            this.isSystem = isSystem;
        }

        public int getIsSystem() {
            return isSystem;
        }

        public void setLastCommentTime(int lastCommentTime) {
            this.lastCommentTime = lastCommentTime;
        }

        public int getLastCommentTime() {
            return lastCommentTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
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

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        public long getUpdated() {
            return updated;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getVersion() {
            return version;
        }

        public void setJoyId(int joyId) {
            this.joyId = joyId;
        }

        public int getJoyId() {
            return joyId;
        }
    }

    /**
     * Flat category record; unlike AppInstallCategoryModel.DataBean, it holds no app list.
     */
    public static class Categories {

        private String categoryName;
        private int id;
        private int level;
        private String logo;
        private int pid;
        /**
         * Stored as one String beside the int pid, with no parsing in this class.
         */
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

    /**
     * Rating summary; its appId is stored separately from the entry's id, and nothing ties the two
     * together.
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
     * Package details that differ from AppInstallCategoryModel.Apk: downCount is a long, and
     * updateText and versionCode are added.
     */
    public static class Apk {

        private int appId;
        /**
         * Byte count kept beside the String size; neither is derived from the other, so calling
         * setBytes alone leaves getSize unchanged.
         */
        private long bytes;
        /**
         * A long here but an int on Data, so a count such as 3000000000 fits in this field and
         * would not fit in Data.downCount.
         */
        private long downCount;
        private String file;
        private String hash;
        private int isForce;
        private int isThird;
        private String size;
        private String thirdFile;
        /**
         * Free text that stays null until set.
         */
        private String updateText;
        /**
         * Long value with no unit conversion in this class.
         */
        private long updated;
        /**
         * Stored separately from versionName, with no check that the two agree.
         */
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

        public void setDownCount(long downCount) {
            this.downCount = downCount;
        }

        public long getDownCount() {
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
}
