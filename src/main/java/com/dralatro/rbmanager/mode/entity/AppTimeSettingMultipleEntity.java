/*
 * Multi-type list item for app time settings. The type selects a list row or a footer, a list row
 * carries an AppTimeBean in dataBean, and mMultiPlan is a separately set flag.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.AppDetailResponse;

public class AppTimeSettingMultipleEntity {
    public static final int TYPE_LIST = 1;
    public static final int TYPE_FOOTER = 2;
    public AppDetailResponse.DataBean.AppTimeBean dataBean;
    private boolean mMultiPlan;

    public boolean ismMultiPlan() {
        return mMultiPlan;
    }

    public void setMultiPlan(boolean mMultiPlan) {
        this.mMultiPlan = mMultiPlan;
    }
    public int type;
    public AppTimeSettingMultipleEntity(int type) {
        this.type = type;
    }
}
