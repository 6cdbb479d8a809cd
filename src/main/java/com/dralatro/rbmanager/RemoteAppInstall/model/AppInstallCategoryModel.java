/*
 * Holds a category listing as a tree of plain mutable beans. At the top sit a status pair (errno,
 * errmsg) and a list of categories. Each category carries its own list of app entries, and each
 * app entry carries its package details, a rating summary and the flat categories it belongs to.
 * Every class only stores and returns values; nothing validates, converts or links them, so the
 * tree is filled through setters and read back through getters. Getters return the stored list and
 * object references themselves, so changing a returned list changes the model. Fields never set
 * keep Java defaults: 0 for numbers and null for strings, lists and nested objects.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

import java.util.List;

public class AppInstallCategoryModel {

	/**
	 * Starts at 0 when never set, so a reader cannot tell an explicit 0 from a value that was
	 * never supplied.
	 */
	private int errno;
	private String errmsg;
	/**
	 * Stays null until setData is called, so callers must check for null before iterating.
	 */
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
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
	 * Category node that repeats the eight fields of Categories and adds a list of app entries; it
	 * is the only category type here that links down to apps.
	 */
	public static class DataBean {

		private String categoryName;
		private int id;
		private int level;
		private String logo;
		private int pid;
		/**
		 * Kept as one String beside the int pid; nothing in this class splits or parses it.
		 */
		private String pids;
		private String selected;
		private String tips;
		/**
		 * Holds app entries of the nested Data type, not sub-categories; null until setData is
		 * called.
		 */
		private List<Data> data;

		public void setCategoryName(String categoryName) {
			this.categoryName = categoryName;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public void setData(List<Data> data) {
			this.data = data;
		}

		public List<Data> getData() {
			return data;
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
	 * One app entry inside a category, pointing to one Apk, one AppRating and a list of
	 * Categories.
	 */
	public static class Data {

		private Apk apk;
		private int appId;
		private String appName;
		private AppRating appRating;
		private int categoryId;
		private int downCount;
		private int id;
		private int isAd;
		private int isCooperate;
		private int isSystem;
		private int levelId;
		private String logo;
		/**
		 * The only long among the entry's numeric fields, so a value such as 3000000000 fits here
		 * but would overflow any of the int fields.
		 */
		private long order;
		private String pkgName;
		private int version;
		/**
		 * These are flat Categories objects with no app list, so following them never recurses
		 * back into apps.
		 */
		private List<Categories> categories;

		public void setApk(Apk apk) {
			this.apk = apk;
		}

		public Apk getApk() {
			return apk;
		}

		public void setAppId(int appId) {
			this.appId = appId;
		}

		public int getAppId() {
			return appId;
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

		public void setCategoryId(int categoryId) {
			this.categoryId = categoryId;
		}

		public int getCategoryId() {
			return categoryId;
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

		public void setIsSystem(int isSystem) {
			this.isSystem = isSystem;
		}

		public int getIsSystem() {
			return isSystem;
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

		public void setOrder(long order) {
			this.order = order;
		}

		public long getOrder() {
			return order;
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
	 * Flat category record with the same fields as DataBean minus its data list.
	 */
	public static class Categories{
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

	/**
	 * Rating summary; averageRating and ratingCount are stored independently and nothing
	 * recomputes one from the other.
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

	public static class Apk {

		private int appId;
		/**
		 * Byte count kept beside the String size; setting one never updates the other, so
		 * setBytes(1048576) leaves getSize() unchanged.
		 */
		private long bytes;
		private int downCount;
		private String file;
		private String hash;
		private int isForce;
		private int isThird;
		private String size;
		private String thirdFile;
		/**
		 * Held as a raw long; this class applies no unit or time conversion.
		 */
		private long updated;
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

		public void setUpdated(long updated) {
			this.updated = updated;
		}

		public long getUpdated() {
			return updated;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public String getVersionName() {
			return versionName;
		}
	}
}
