/*
 * Holds one app's summary as a mutable bean with icon, name, download count, package name, status
 * and flags. Four constructors fill growing subsets of the fields. There is no no-argument
 * constructor, so every instance is built through one of them and later changed through setters.
 * Any field a constructor does not take keeps its Java default of 0, false or null.
 */
package com.dralatro.rbmanager.RemoteAppInstall.model;

public class AppInstallModel {
    private String appicon;
    private String appname;
    private int dltimes;
    private String pkgname;//包名
    private int status;//下载状态
    private boolean isUpdate;//是否在更新列表中
    private int appid;
    private int joyId;
    private int isHidden;//是否隐藏
    private int usedId;//是否启用
    private String beian_number;

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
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

    /**
     * Leaves appid, joyId, isHidden, usedId and beian_number at 0 or null.
     */
    public AppInstallModel(String appicon, String appname, int dltimes, String pkgname, int status, boolean isUpdate) {
        this.appicon = appicon;
        this.appname = appname;
        this.dltimes = dltimes;
        this.pkgname = pkgname;
        this.status = status;
        this.isUpdate = isUpdate;
    }

    /**
     * status and appid are adjacent int parameters, so passing them in swapped order still
     * compiles; joyId comes last, after the boolean.
     */
    public AppInstallModel(String appicon, String appname, int dltimes, String pkgname, int status, int appid, boolean isUpdate, int joyId) {
        this.appicon = appicon;
        this.appname = appname;
        this.dltimes = dltimes;
        this.pkgname = pkgname;
        this.status = status;
        this.isUpdate = isUpdate;
        this.appid = appid;
        this.joyId = joyId;
    }

    /**
     * The only constructor that sets every field.
     */
    public AppInstallModel(String appicon, String appname, int dltimes, String pkgname, int status, int appid, boolean isUpdate, int joyId, int isHidden, int usedId, String beian_number) {
        this.appicon = appicon;
        this.appname = appname;
        this.dltimes = dltimes;
        this.pkgname = pkgname;
        this.status = status;
        this.isUpdate = isUpdate;
        this.appid = appid;
        this.joyId = joyId;
        this.isHidden = isHidden;
        this.usedId = usedId;
        this.beian_number = beian_number;
    }

    /**
     * Sets only the icon and name; for example, new AppInstallModel(icon, name) gives dltimes 0,
     * pkgname null, status 0 and isUpdate false.
     */
    public AppInstallModel(String appicon, String appname) {
        this.appicon = appicon;
        this.appname = appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getDltimes() {
        return dltimes;
    }

    public void setDltimes(int dltimes) {
        this.dltimes = dltimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * The accessor pair for isUpdate is isUpdate() and setUpdate(boolean), not getIsUpdate and
     * setIsUpdate.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public int getJoyId() {
        return joyId;
    }

    public void setJoyId(int joyId) {
        this.joyId = joyId;
    }

    /**
     * Prints only the first six fields; appid, joyId, isHidden, usedId and beian_number do not
     * appear in the text.
     */
    @Override
    public String toString() {
        return "AppInstallModel{" +
                "appicon='" + appicon + '\'' +
                ", appname='" + appname + '\'' +
                ", dltimes=" + dltimes +
                ", pkgname='" + pkgname + '\'' +
                ", status=" + status +
                ", isUpdate=" + isUpdate +
                '}';
    }
}
