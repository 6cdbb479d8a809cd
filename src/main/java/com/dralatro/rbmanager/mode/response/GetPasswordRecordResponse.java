/*
 * Holds an error number and message with a DataBean whose list holds ListBean entries, each
 * carrying only a created_at string; all access is through getters.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class GetPasswordRecordResponse {
    private GetPasswordRecordResponse.DataBean data;
    private String errmsg;
    private int errno;

    public GetPasswordRecordResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * May be null when no list was supplied, so callers iterating it should check first.
         */
        private List<GetPasswordRecordResponse.DataBean.ListBean> list;

        public List<GetPasswordRecordResponse.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String created_at;

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
