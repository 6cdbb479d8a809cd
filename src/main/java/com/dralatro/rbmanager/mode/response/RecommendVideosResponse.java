package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class RecommendVideosResponse {
    private List<RecommendVideosResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<RecommendVideosResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
    }
}
