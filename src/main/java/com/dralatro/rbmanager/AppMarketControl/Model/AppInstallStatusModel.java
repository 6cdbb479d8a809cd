package com.dralatro.rbmanager.AppMarketControl.Model;

/**
 * Install state of one app on the bound device, by package name (0 none, 1 installing, 2 installed); kept in the local table.
 */
public class AppInstallStatusModel {
    private Long id;
    private String pkgName;
    private int status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
