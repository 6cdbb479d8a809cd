/*
 * Carries one day's check-in result in an errno/errmsg/data envelope. Data holds the streak count,
 * a code message and URL, a user count kept as text, the day's detail entry, and endpoint info
 * with a name and a sales QR image. Every class offers only getters, so fields keep Java defaults
 * (null or 0) when nothing sets them. Callers must null-check data, detail and endpoint_info
 * before going deeper.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.bean;

public class GetDayMarkBean {
    private GetDayMarkBean.DataBean data;
    private String errmsg;
    /**
     * Neither errno nor errmsg is checked here, so a caller decides from errno whether data can be
     * used.
     */
    private int errno;

    public GetDayMarkBean.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String code_msg;
        private String code_url;
        private int continue_day;
        private GetDayMarkBean.DataBean.DetailBean detail;
        private GetDayMarkBean.DataBean.EndpointInfo endpoint_info;
        /**
         * user_count is a String, not a number: parse it before any arithmetic, and expect it to
         * be null.
         */
        private String user_count;

        public String getCode_msg() {
            return code_msg;
        }

        public String getCode_url() {
            return code_url;
        }

        public int getContinue_day() {
            return continue_day;
        }

        public GetDayMarkBean.DataBean.DetailBean getDetail() {
            return detail;
        }

        public GetDayMarkBean.DataBean.EndpointInfo getEndpoint_info() {
            return endpoint_info;
        }

        public String getUser_count() {
            return user_count;
        }

        public static class DetailBean {
            private String content;
            /**
             * created_at is text here, unlike the long created_at of AskDetailResponse, so it
             * needs parsing before any date math.
             */
            private String created_at;
            private String file;
            private String title;
            /**
             * type is an int code whose meanings this class does not define.
             */
            private int type;

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getFile() {
                return file;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }

        public static class EndpointInfo {
            private GetDayMarkBean.DataBean.EndpointInfo.EndpointBean endpoint;
            private GetDayMarkBean.DataBean.EndpointInfo.SalesBean sales;

            public GetDayMarkBean.DataBean.EndpointInfo.EndpointBean getEndpoint() {
                return endpoint;
            }

            public GetDayMarkBean.DataBean.EndpointInfo.SalesBean getSales() {
                return sales;
            }

            public static class EndpointBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class SalesBean {
                private String qr_code_image;

                public String getQr_code_image() {
                    return qr_code_image;
                }
            }
        }
    }
}
