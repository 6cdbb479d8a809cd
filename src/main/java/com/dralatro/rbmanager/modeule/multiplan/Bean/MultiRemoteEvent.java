/*
 * Event carrying a list of app entries and a flag that marks the batch as install or uninstall.
 */
package com.dralatro.rbmanager.modeule.multiplan.Bean;

import java.util.ArrayList;

public class MultiRemoteEvent {
    /**
     * Null until setAppBeans is called.
     */
    private ArrayList<MultiInstallAppBean> appBeans;
    /**
     * Defaults to uninstall unless setInstall(true) is called.
     */
    private boolean isInstall = false; //标记 下载(true)/卸载(false)

    public ArrayList<MultiInstallAppBean> getAppBeans() {
        return appBeans;
    }

    public void setAppBeans(ArrayList<MultiInstallAppBean> appBeans) {
        this.appBeans = appBeans;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }
}
