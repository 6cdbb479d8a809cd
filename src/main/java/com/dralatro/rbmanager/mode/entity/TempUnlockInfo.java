/*
 * Pairs an app entry and a device entry from TempAppsResponse with an isDevice flag; nothing here
 * sets them, so all start false or null.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.TempAppsResponse;

public class TempUnlockInfo {

    public boolean isDevice;

    public TempAppsResponse.DataBean.AppsBean appsBean;

    public TempAppsResponse.DataBean.DeviceBean deviceBean;
}
