/*
 * Holds a list of location records plus the reply's error number and message. Each record breaks a
 * place into country, provence, city, district and street strings, with a description and a
 * creation time. Every field is read-only through getters.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class LocationHistoryResponse {
    private List<LocationHistoryResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<LocationHistoryResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String city;
        private String country;
        /**
         * This is a 32-bit int, so it holds values only from -2147483648 to 2147483647.
         */
        private int create_time;
        private String description;
        private String district;
        private String provence;
        private String street;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvence() {
            return provence;
        }

        public String getStreet() {
            return street;
        }
    }
}
