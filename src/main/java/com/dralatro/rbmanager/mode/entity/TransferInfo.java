/*
 * Pairs one BindListResponse.DataBean with a selection flag so a list can mark entries; both are
 * set in the constructor and can be changed later.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.BindListResponse;

public class TransferInfo {

    private BindListResponse.DataBean dataBean;
    private boolean isSelect;

    public TransferInfo(BindListResponse.DataBean dataBean, boolean isSelect) {
        this.dataBean = dataBean;
        this.isSelect = isSelect;
    }

    public void setDataBean(BindListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public BindListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Reads isSelect under the name getSelect rather than the usual isSelect.
     */
    public boolean getSelect() {
        return isSelect;
    }

}
