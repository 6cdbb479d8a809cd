/*
 * Models a list result with three levels: the outer status fields, a DataBeanX holding a list of
 * DataBean records and an is_end flag, and the records themselves. Each record has created_at,
 * model_name, sn, status and appraise. The key data appears twice, once for the DataBeanX object
 * and once for the list inside it.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class HistoryResponse {
    private HistoryResponse.DataBeanX data;
    private int errno;
    private String msg;
    private int ok;

    public HistoryResponse.DataBeanX getData() {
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
        private List<HistoryResponse.DataBeanX.DataBean> data;
        /**
         * Reads false when the key is missing, the same value as an explicit false.
         */
        private boolean is_end;

        public List<HistoryResponse.DataBeanX.DataBean> getData() {
            return data;
        }

        public boolean isIs_end() {
            return is_end;
        }

        public static class DataBean {
            /**
             * This is the one field the shown HistoryBean in DevicePeriodInfoResponse lacks; the
             * other four fields match it.
             */
            private int appraise;
            private String created_at;
            private String model_name;
            private String sn;
            private int status;

            public int getAppraise() {
                return appraise;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
