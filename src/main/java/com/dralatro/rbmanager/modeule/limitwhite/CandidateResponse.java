/*
 * Holds the apps offered for the whitelist as two WhiteBean lists, with max_count beside them.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import java.util.List;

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
        private List<WhiteBean> dralatro_list;
        /**
         * max_count is a plain int. This class does not check either list against it.
         */
        private int max_count;
        private List<WhiteBean> third_list;

        public List<WhiteBean> getDralatro_list() {
            return dralatro_list;
        }

        public int getMax_count() {
            return max_count;
        }

        public List<WhiteBean> getThird_list() {
            return third_list;
        }
    }
}
