/*
 * Event whose public list starts empty rather than null and is filled by callers.
 */
package com.dralatro.rbmanager.mode.event;

import com.dralatro.rbmanager.mode.response.AppDetailResponse;

import java.util.ArrayList;

public class UpdateAppTimeSettingEvent {

    public ArrayList<AppDetailResponse.DataBean.AppTimeBean> appTimeBeanArrayList = new ArrayList<>();
}
