/*
 * Wraps one damage bean from inside a device period info response together with a selected flag.
 * The constructor sets both, and the setters can change them later.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;

public class FaultType {
    private DevicePeriodInfoResponse.DataBean.DamageBean damageBean;
    private boolean isSelect;

    public FaultType(DevicePeriodInfoResponse.DataBean.DamageBean damageBean, boolean isSelect) {
        this.damageBean = damageBean;
        this.isSelect = isSelect;
    }

    public DevicePeriodInfoResponse.DataBean.DamageBean getDamageBean() {
        return damageBean;
    }

    public void setDamageBean(DevicePeriodInfoResponse.DataBean.DamageBean damageBean) {
        this.damageBean = damageBean;
    }

    /**
     * Reports the flag from the constructor or from the latest setSelect call.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
