/*
 * Models a reply with errno, errmsg and a data block listing entries. Each entry pairs a device
 * imei with a file URL and an int status.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class SignListResponse {
    private SignListResponse.DataBean data;
    private String errmsg;
    private int errno;

    public SignListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<SignListResponse.DataBean.ListBean> list;

        public List<SignListResponse.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String file_url;
            private String imei;
            /**
             * status is a plain int with no range check here; an unset value reads as 0.
             */
            private int status;

            public String getFile_url() {
                return file_url;
            }

            public String getImei() {
                return imei;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
