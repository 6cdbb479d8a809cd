/*
 * One row of a mixed list, tagged by type with TYPE_HEADER, TYPE_LIST or TYPE_FOOTER. Depending on
 * the constructor it carries a time_switch value or a PermitPadModel, while dataBean and the
 * anti-data bean are assigned afterwards.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;

public class TimeSettingMultipleEntity {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_FOOTER = 2;

    public int type;

    public TimeSettingResponse.DataBean dataBean;

    private TimeSettingResponse.AntiDataBean mAntiDataBean;

    public PermitPadModel permitPadModel;

    public TimeSettingResponse.AntiDataBean getmAntiDataBean() {
        return mAntiDataBean;
    }

    public void setmAntiDataBean(TimeSettingResponse.AntiDataBean mAntiDataBean) {
        this.mAntiDataBean = mAntiDataBean;
    }

    public int time_switch;

    /**
     * Leaves permitPadModel null; dataBean and mAntiDataBean stay null until assigned.
     */
    public TimeSettingMultipleEntity(int type, int time_switch) {
        this.type = type;
        this.time_switch = time_switch;
    }

    /**
     * Leaves time_switch at 0, so an unset switch reads the same as an explicit 0.
     */
    public TimeSettingMultipleEntity(int type, PermitPadModel permitPadModel) {
        this.type = type;
        this.permitPadModel = permitPadModel;
    }


    /**
     * Prints every field, including null beans, relying on each bean's own toString.
     */
    @Override
    public String toString() {
        return "TimeSettingMultipleEntity{" +
                "type=" + type +
                ", dataBean=" + dataBean +
                ", mAntiDataBean=" + mAntiDataBean +
                ", permitPadModel=" + permitPadModel +
                ", time_switch=" + time_switch +
                '}';
    }
}
