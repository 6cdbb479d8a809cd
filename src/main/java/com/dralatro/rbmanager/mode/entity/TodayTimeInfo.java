/*
 * Mutable holder of loading and binding flags plus a TodayTimeSettingResponse; with no
 * constructor, every flag starts false and the response null until a caller assigns them.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;

public class TodayTimeInfo {
    public boolean isLoadingFinished;
    public boolean haveDeviceInfo;
    public boolean haveBindDevice;
    public boolean isAdmin;
    public TodayTimeSettingResponse todayTimeSettingResponse;

    /**
     * Embeds the response through its own toString and prints null when it is unset.
     */
    @Override
    public String toString() {
        return "TodayTimeInfo{" +
                "isLoadingFinished=" + isLoadingFinished +
                ", haveDeviceInfo=" + haveDeviceInfo +
                ", haveBindDevice=" + haveBindDevice +
                ", isAdmin=" + isAdmin +
                ", todayTimeSettingResponse=" + todayTimeSettingResponse +
                '}';
    }
}
