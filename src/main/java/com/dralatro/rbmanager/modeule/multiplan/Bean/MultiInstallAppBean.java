/*
 * Describes one app in an app list by package name, logo and display name, with two flags for
 * whether it has been added and whether it may be removed. MultiFuncResponse.Func turns lists of
 * these beans into JSON, sending the logo under the icon key.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

public class MultiInstallAppBean {
    private String pack_name;
    private String logo;
    private String appName;
    private boolean hasAdded = false; // 默认为未添加
    private boolean hasRemove = true; //默认可移除

    /**
     * 构造方法
     * @param pack_name 包名
     * @param logo 应用图标
     * @param appName 应用名称
     */
    public MultiInstallAppBean(String pack_name, String logo, String appName) {
        // The constructor leaves both flags at their defaults; only their setters change them.
        this.pack_name = pack_name;
        this.logo = logo;
        this.appName = appName;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isHasAdded() {
        return hasAdded;
    }

    public void setHasAdded(boolean hasAdded) {
        this.hasAdded = hasAdded;
    }

    public boolean isHasRemove() {
        return hasRemove;
    }

    public void setHasRemove(boolean hasRemove) {
        this.hasRemove = hasRemove;
    }
}
