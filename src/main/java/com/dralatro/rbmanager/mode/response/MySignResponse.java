/*
 * Holds a reply's error number, error message and score, plus one data record. That record's
 * detail list reuses the entry type ScordDetailedListResponse.DetailDataBean, so any change to
 * that type also changes the shape of this reply.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class MySignResponse {
    private MySignResponse.DataBean data;
    private String errmsg;
    private int errno;
    private int score;

    public MySignResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getScore() {
        return score;
    }

    public static class DataBean {
        private List<com.dralatro.rbmanager.mode.response.ScordDetailedListResponse.DetailDataBean> detail_list;

        public List<com.dralatro.rbmanager.mode.response.ScordDetailedListResponse.DetailDataBean> getDetail_list() {
            return detail_list;
        }
    }
}
