/*
 * Pairs one WeekListResponse.DataBean with an isSelect flag, the same shape as TransferInfo; the
 * constructor sets both and setters can replace them.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.WeekListResponse;

public class WeekInfo {

    private WeekListResponse.DataBean dataBean;

    public WeekListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(WeekListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    private boolean isSelect;

    public WeekInfo(WeekListResponse.DataBean dataBean, boolean isSelect) {
        this.dataBean = dataBean;
        this.isSelect = isSelect;
    }

    /**
     * Returns the flag given to the constructor or to the most recent setSelect call.
     */
    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
