/*
 * Holds the reply for adding a daily mark: an errno/errmsg envelope around a DataBean. The
 * DataBean gives the mark's content, date and attached file, running day and duration totals, and
 * a code message and url. It also holds an EndpointInfo with an endpoint name and a sales QR code
 * image. DataModel repeats the file type and url pair as a class of its own.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.bean;

public class AddDailyMarkBean {
    private AddDailyMarkBean.DataBean data;
    private String errmsg;
    private int errno;

    public AddDailyMarkBean.DataBean getData() {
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
        private String content;
        private String date;
        private AddDailyMarkBean.EndpointInfo endpoint_info;
        /**
         * file_type and file_url describe one attached file; the type is an int read as given.
         */
        private int file_type;
        private String file_url;
        /**
         * total_day and total_duration are read as given; nothing here adds this mark to them.
         */
        private int total_day;
        private int total_duration;

        public String getCode_msg() {
            return code_msg;
        }

        public String getCode_url() {
            return code_url;
        }

        public String getContent() {
            return content;
        }

        /**
         * content and date are the only settable fields, so a caller can replace them on a
         * received mark.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public AddDailyMarkBean.EndpointInfo getEndpoint_info() {
            return endpoint_info;
        }

        public int getFile_type() {
            return file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public int getTotal_day() {
            return total_day;
        }

        public int getTotal_duration() {
            return total_duration;
        }
    }

    /**
     * The same file_type and file_url pair as in DataBean, as a separate class without the
     * envelope or the totals.
     */
    public static class DataModel {
        private int file_type;
        private String file_url;

        public int getFile_type() {
            return file_type;
        }

        public String getFile_url() {
            return file_url;
        }
    }

    public static class EndpointInfo {
        private AddDailyMarkBean.EndpointInfo.EndpointBean endpoint;
        private AddDailyMarkBean.EndpointInfo.SalesBean sales;

        public AddDailyMarkBean.EndpointInfo.EndpointBean getEndpoint() {
            return endpoint;
        }

        public AddDailyMarkBean.EndpointInfo.SalesBean getSales() {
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
