/*
 * Describes a nested JSON result that Gson maps onto objects. It has an outer status of errno and
 * ok, a DataBean holding the contact list and one int under the key default, and one ContactsBean
 * per contact with id, name, phone, address, and region codes with names. ContactsBean carries no
 * default flag of its own and is not Parcelable. A screen that passes a contact on must therefore
 * copy its fields into another type.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactListResponse {
    private ContactListResponse.DataBean data;
    private int errno;
    /**
     * There is no msg field, so a msg key in the JSON is skipped by Gson.
     */
    private int ok;

    public ContactListResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        /**
         * Gson leaves this null when the key is absent; an empty JSON array gives an empty list.
         */
        private List<ContactListResponse.DataBean.ContactsBean> contacts;
        /**
         * default is a Java keyword and cannot name a field, so this maps the key default to
         * defaultX; without the annotation the value would stay 0.
         */
        @SerializedName("default")
        private int defaultX;

        public List<ContactListResponse.DataBean.ContactsBean> getContacts() {
            return contacts;
        }

        public int getDefaultX() {
            return defaultX;
        }

        public static class ContactsBean {
            private String address;
            private String city;
            private String city_name;
            private String district;
            private String district_name;
            private int id;
            private String name;
            private String phone;
            private String province;
            private String province_name;

            public String getAddress() {
                return address;
            }

            public String getCity() {
                return city;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict() {
                return district;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_name() {
                return province_name;
            }
        }
    }
}
