/*
 * Models a reply that carries an error number, an error message and a data block with three lists
 * of device groups: desks, devices and printers. Each group lists its devices. All three lists use
 * the same group type, so a group of any kind fits in any of them. A group's own device_list is a
 * separate field from the data block's device_list of the same name. Only groupType, expand and a
 * device's real_name have setters; every other value is read-only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class NewGroupDeviceResponse {
    private NewGroupDeviceResponse.DataBean data;
    private String errmsg;
    private int errno;

    public NewGroupDeviceResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * No setter or initializer exists for the three lists, so each stays null unless something
     * fills it, and callers should check before iterating.
     */
    public static class DataBean {
        private List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> desk_list;
        private List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> device_list;
        private List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> printer_list;

        public List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> getDesk_list() {
            return desk_list;
        }

        public List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> getDevice_list() {
            return device_list;
        }

        public List<NewGroupDeviceResponse.DataBean.DeviceGroupBean> getPrinter_list() {
            return printer_list;
        }

        public static class DeviceGroupBean {
            private List<NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean> device_list;
            /**
             * groupType and expand are the only group fields that can be changed after reading;
             * until set they hold 0 and false.
             */
            private int groupType;
            private String group_name;
            private boolean expand;

            public List<NewGroupDeviceResponse.DataBean.DeviceGroupBean.DeviceBean> getDevice_list() {
                return device_list;
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public String getGroup_name() {
                return group_name;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            /**
             * One device in a group. real_name can be replaced locally through setReal_name, while
             * remark_name stays as read.
             */
            public static class DeviceBean {
                private String avatar;
                private String imei;
                private String model;
                private int model_type;
                /**
                 * power is a plain int with no range check here.
                 */
                private int power;
                private String real_name;
                private String remark_name;

                public String getAvatar() {
                    return avatar;
                }

                public String getImei() {
                    return imei;
                }

                public String getModel() {
                    return model;
                }

                public int getModel_type() {
                    return model_type;
                }

                public int getPower() {
                    return power;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getRemark_name() {
                    return remark_name;
                }
            }
        }
    }
}
