/*
 * A LitePal table row holding one device's imei, exposed read-only here.
 */
package com.dralatro.rbmanager.mode.entity;

import org.litepal.crud.LitePalSupport;

public class DeviceInfo extends LitePalSupport {
    private String imei;

    public String getImei() {
        return imei;
    }
}
