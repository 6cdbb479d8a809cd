/*
 * Holds one ReceiverDataBean from a receiver list response. The bean is set at construction and
 * can be replaced through the setter.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.ReceiverListResponse;

public class ReceiverInfo {

    private ReceiverListResponse.ReceiverDataBean receiverBean;

    public ReceiverInfo(ReceiverListResponse.ReceiverDataBean receiverBean) {
        this.receiverBean = receiverBean;
    }

    public void setReceiverBean(ReceiverListResponse.ReceiverDataBean receiverBean) {
        this.receiverBean = receiverBean;
    }

    public ReceiverListResponse.ReceiverDataBean getReceiverBean() {
        return receiverBean;
    }
}
