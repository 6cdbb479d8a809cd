/*
 * Reply whose only payload is one content string, reached through data, then detail, then content;
 * errno and ok sit at the top.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class SelfTestDetailResponse {
    private SelfTestDetailResponse.DataBean data;
    private int errno;
    private int ok;

    public SelfTestDetailResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private SelfTestDetailResponse.DataBean.DetailBean detail;

        public SelfTestDetailResponse.DataBean.DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            /**
             * Any of data, detail or content can be null, so a caller reading content must check
             * each level in turn.
             */
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
