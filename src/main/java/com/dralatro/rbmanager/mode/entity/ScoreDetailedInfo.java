/*
 * Wraps a single DetailDataBean from the detailed score list response so it can be passed around
 * as one item. The bean is given at construction and can be swapped later.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;

/**
 * 成绩详细列表
 */
public class ScoreDetailedInfo {

    private ScordDetailedListResponse.DetailDataBean detailDataBean;

    public ScoreDetailedInfo(ScordDetailedListResponse.DetailDataBean detailDataBean) {
        this.detailDataBean = detailDataBean;
    }

    public ScordDetailedListResponse.DetailDataBean getDetailDataBean() {
        return detailDataBean;
    }

    public void setDetailDataBean(ScordDetailedListResponse.DetailDataBean detailDataBean) {
        this.detailDataBean = detailDataBean;
    }
}
