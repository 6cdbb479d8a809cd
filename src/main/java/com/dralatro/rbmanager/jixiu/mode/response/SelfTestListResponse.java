/*
 * Reply for a list of entries, each an id and a title, nested one level deeper than usual: data is
 * a DataBeanX holding the item list and an isEnd flag.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class SelfTestListResponse {
    private SelfTestListResponse.DataBeanX data;
    private int errno;
    private String msg;
    private int ok;

    public SelfTestListResponse.DataBeanX getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBeanX {
        private List<SelfTestListResponse.DataBeanX.DataBean> data;
        /**
         * Read through isIsEnd; false when not filled, so a missing flag looks the same as one
         * sent as false.
         */
        private boolean isEnd;

        public List<SelfTestListResponse.DataBeanX.DataBean> getData() {
            return data;
        }

        public boolean isIsEnd() {
            return isEnd;
        }

        public static class DataBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
