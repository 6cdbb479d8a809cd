/*
 * Wraps one answer-list row, which may hold a DataBean, a VoiceLimitBean or both, plus an int
 * type. No constructor is declared, so every field is filled through setters.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.AnswerListResponse;

public class AnswerEntity {
    AnswerListResponse.DataBean dataBean;
    AnswerListResponse.VoiceLimitBean limitBean;
    /**
     * The type stays 0 until setType is called, and nothing here ties its value to which bean is
     * set.
     */
    int type;
    public AnswerListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AnswerListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public AnswerListResponse.VoiceLimitBean getLimitBean() {
        return limitBean;
    }

    public void setLimitBean(AnswerListResponse.VoiceLimitBean limitBean) {
        this.limitBean = limitBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
