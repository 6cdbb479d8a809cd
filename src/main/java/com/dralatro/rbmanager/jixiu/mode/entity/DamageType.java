/*
 * Wraps one damage entry from a self-test damage response together with a selected flag that can
 * be toggled.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDamageResponse;

public class DamageType {
    private SelfTestDamageResponse.DataBean dataBean;
    private boolean isSelect;

    public DamageType(SelfTestDamageResponse.DataBean dataBean, boolean isSelect) {
        this.dataBean = dataBean;
        this.isSelect = isSelect;
    }

    public SelfTestDamageResponse.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Returns the same field as getDataBean, so the two readers can be used in place of each
     * other.
     */
    public SelfTestDamageResponse.DataBean dataBean() {
        return dataBean;
    }

    /**
     * Despite its name, this replaces the wrapped self-test data bean, which is the only bean
     * field here.
     */
    public void setDamageBean(SelfTestDamageResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
