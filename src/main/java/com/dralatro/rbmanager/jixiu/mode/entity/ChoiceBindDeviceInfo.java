/*
 * Pairs a bound device's local record with an equipment data bean from an equipment info response,
 * so that one object carries both.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;

public class ChoiceBindDeviceInfo {
    private BindDeviceInfo bindDeviceInfo;
    private EquipInfoResponse.DataBean dataBean;

    /**
     * Both references stay null until the setters or the two-argument constructor fill them, so
     * the getters return null before that.
     */
    public ChoiceBindDeviceInfo() {

    }

    public ChoiceBindDeviceInfo(BindDeviceInfo bindDeviceInfo, EquipInfoResponse.DataBean dataBean) {
        this.bindDeviceInfo = bindDeviceInfo;
        this.dataBean = dataBean;
    }

    public void setBindDeviceInfo(BindDeviceInfo bindDeviceInfo) {
        this.bindDeviceInfo = bindDeviceInfo;
    }

    public BindDeviceInfo getBindDeviceInfo() {
        return bindDeviceInfo;
    }

    public void setDataBean(EquipInfoResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public EquipInfoResponse.DataBean getDataBean() {
        return dataBean;
    }
}
