package com.dralatro.rbmanager.modeule.limitwhite;

public class CandidateResponse {
    private CandidateResponse.DataBean data;
    private String errmsg;
    private int errno;

    public CandidateResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String dralatro_list;
        private int max_count;
        private String third_list;

        public String getDralatro_list() {
            return dralatro_list;
        }

        public int getMax_count() {
            return max_count;
        }

        public String getThird_list() {
            return third_list;
        }
    }
}
