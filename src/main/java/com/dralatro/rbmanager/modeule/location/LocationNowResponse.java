/*
 * Holds the answer of a current-location request: errno, errmsg and one DataBean. The DataBean
 * carries the coordinates, the address parts, the imei, a real_name and an avatar.
 */
package com.dralatro.rbmanager.modeule.location;

public class LocationNowResponse {
    private LocationNowResponse.DataBean data;
    private String errmsg;
    private int errno;

    public LocationNowResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * This type also serves as last_location in LocationAlertResponse, so a change here affects
     * both answers.
     */
    public static class DataBean {
        private String city;
        private String country;
        private int create_time;
        private String description;
        private String district;
        private String imei;
        /**
         * Latitude and longitude are doubles, so an unset pair reads 0.0, 0.0. That is a real
         * point, and these getters alone can't tell it from a missing position.
         */
        private double latitude;
        private double longitude;
        private String provence;
        private String street;
        private String avatar;
        private String real_name;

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

        public String getImei() {
            return imei;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getProvence() {
            return provence;
        }

        public String getStreet() {
            return street;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
