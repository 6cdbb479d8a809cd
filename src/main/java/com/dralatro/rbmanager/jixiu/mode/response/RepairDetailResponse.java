/*
 * Describes one repair order as a tree: the reply wraps a DataBean whose info holds the order's
 * own fields, accessory lists the parts used, endpoint gives one name, phone and address, and log
 * lists dated entries with a title and a status. Every getter hands back the stored field itself,
 * so a list or array taken from here and changed by a caller also changes this object. Missing
 * parts stay null, and int or double fields stay 0.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class RepairDetailResponse {
    private RepairDetailResponse.DataBean data;
    private int errno;
    private String msg;
    private int ok;

    public RepairDetailResponse.DataBean getData() {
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

    public static class DataBean {
        /**
         * Each part carries its own count and an is_charge int. Nothing here totals them, so any
         * sum is built by the caller from count and the string price.
         */
        private List<RepairDetailResponse.DataBean.AccessoryBean> accessory;
        /**
         * A single object, not a list, unlike accessory and log.
         */
        private RepairDetailResponse.DataBean.EndpointBean endpoint;
        private RepairDetailResponse.DataBean.InfoBean info;
        private List<RepairDetailResponse.DataBean.LogBean> log;

        public List<RepairDetailResponse.DataBean.AccessoryBean> getAccessory() {
            return accessory;
        }

        public RepairDetailResponse.DataBean.EndpointBean getEndpoint() {
            return endpoint;
        }

        public RepairDetailResponse.DataBean.InfoBean getInfo() {
            return info;
        }

        public List<RepairDetailResponse.DataBean.LogBean> getLog() {
            return log;
        }

        public static class AccessoryBean {
            private int count;
            private int is_charge;
            /**
             * Held as text, unlike the double price in the part price list reply, so it must be
             * parsed before any arithmetic.
             */
            private String price;
            private String title;

            public int getCount() {
                return count;
            }

            public int getIs_charge() {
                return is_charge;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Contact block with name, phone and address strings; unlike info, it has no province,
         * city or district fields.
         */
        public static class EndpointBean {
            private String address;
            private String name;
            private String phone;

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class InfoBean {
            /**
             * accessory_cast and staff_cast are strings while amount and pay_amount are doubles,
             * so the two kinds of money field need different handling.
             */
            private String accessory_cast;
            private String address;
            /**
             * A double, so sums of amounts can carry binary rounding error; format it for display
             * rather than comparing for exact equality.
             */
            private double amount;
            private int amount_in_ar;
            private int ar_repeat;
            private String audit_opinion;
            private String barcode;
            private String city;
            private String come_exp_com;
            private String come_exp_sn;
            /**
             * come_exp_type, go_received, in_period, invoice_type, is_paid, need_invoice, reason
             * and status are plain ints whose values are not explained here. Absent ones read as
             * 0, which callers cannot tell from a real 0.
             */
            private int come_exp_type;
            private String damage;
            private String deal;
            private String deal_remark;
            private String description;
            private String district;
            private String go_exp_com;
            private String go_exp_sn;
            private int go_received;
            private int in_period;
            private String invoice_email;
            private String invoice_tax_id;
            private String invoice_title;
            private int invoice_type;
            private int is_paid;
            private String model_name;
            private String name;
            private int need_invoice;
            private double pay_amount;
            private String phone;
            private String province;
            /**
             * rb_come_exp_sn and rb_go_exp_sn sit beside come_exp_sn and go_exp_sn as separate
             * strings; none of the four is derived from another here.
             */
            private String rb_come_exp_sn;
            private String rb_go_exp_sn;
            private int reason;
            private String receive_case;
            /**
             * Images come as a plain array while upload_file below is a List, so callers use
             * length on one and size() on the other; either may be null.
             */
            private String[] repair_image;
            private String sn;
            private String staff_cast;
            private int status;
            /**
             * Null when absent rather than empty, so iterate only after a null check.
             */
            private List<String> upload_file;

            public String getAccessory_cast() {
                return accessory_cast;
            }

            public String getAddress() {
                return address;
            }

            public double getAmount() {
                return amount;
            }

            public int getAmount_in_ar() {
                return amount_in_ar;
            }

            public int getAr_repeat() {
                return ar_repeat;
            }

            public String getAudit_opinion() {
                return audit_opinion;
            }

            public String getBarcode() {
                return barcode;
            }

            public String getCity() {
                return city;
            }

            public String getCome_exp_com() {
                return come_exp_com;
            }

            public String getCome_exp_sn() {
                return come_exp_sn;
            }

            public int getCome_exp_type() {
                return come_exp_type;
            }

            public String getDamage() {
                return damage;
            }

            public String getDeal() {
                return deal;
            }

            public String getDeal_remark() {
                return deal_remark;
            }

            public String getDescription() {
                return description;
            }

            public String getDistrict() {
                return district;
            }

            public String getGo_exp_com() {
                return go_exp_com;
            }

            public String getGo_exp_sn() {
                return go_exp_sn;
            }

            public int getGo_received() {
                return go_received;
            }

            public int getIn_period() {
                return in_period;
            }

            public String getInvoice_email() {
                return invoice_email;
            }

            public String getInvoice_tax_id() {
                return invoice_tax_id;
            }

            public String getInvoice_title() {
                return invoice_title;
            }

            public int getInvoice_type() {
                return invoice_type;
            }

            public int getIs_paid() {
                return is_paid;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getName() {
                return name;
            }

            public int getNeed_invoice() {
                return need_invoice;
            }

            public double getPay_amount() {
                return pay_amount;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getRb_come_exp_sn() {
                return rb_come_exp_sn;
            }

            public String getRb_go_exp_sn() {
                return rb_go_exp_sn;
            }

            public int getReason() {
                return reason;
            }

            public String getReceive_case() {
                return receive_case;
            }

            public String[] getRepair_image() {
                return repair_image;
            }

            public String getSn() {
                return sn;
            }

            public String getStaff_cast() {
                return staff_cast;
            }

            public int getStatus() {
                return status;
            }

            public List<String> getUpload_file() {
                return upload_file;
            }
        }

        public static class LogBean {
            /**
             * The date is kept as the text received, so ordering logs by time needs parsing; the
             * list keeps whatever order it arrived in.
             */
            private String date;
            /**
             * An int beside the title, read separately from the order's own status in info.
             */
            private int log_status;
            private String title;

            public String getDate() {
                return date;
            }

            public int getLog_status() {
                return log_status;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
