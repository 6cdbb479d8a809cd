/*
 * Models a reply whose data holds a list of entries, each pairing an integer content version with
 * a path string, while errno carries the reply's error number.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class AgreementUpdateResponse {
    private AgreementUpdateResponse.DataBean data;
    private int errno;

    public AgreementUpdateResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * Stays null when nothing fills it, so callers must check it before iterating.
         */
        private List<AgreementUpdateResponse.DataBean.ListBean> list;

        public List<AgreementUpdateResponse.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int content_version;
            private String path;

            public int getContent_version() {
                return content_version;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
