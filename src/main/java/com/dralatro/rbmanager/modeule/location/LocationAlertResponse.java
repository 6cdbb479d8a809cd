/*
 * Holds the answer of a location alert request. DataBean joins an Alert, a ReportLoss and the last
 * position, which reuses LocationNowResponse.DataBean. Each nested class has only private fields
 * and getters, so its values are read-only once filled.
 */
package com.dralatro.rbmanager.modeule.location;

public class LocationAlertResponse {
    private LocationAlertResponse.DataBean data;
    private String errmsg;
    private int errno;

    public LocationAlertResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Two int values. Either one reads 0 when it was never set.
     */
    public static class Alert {
        private int has_alert;
        private int status;

        public int getHas_alert() {
            return has_alert;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class DataBean {
        private LocationAlertResponse.Alert alert;
        /**
         * Same type as the current-location answer, so code that reads a position works for both
         * responses.
         */
        private com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean last_location;
        private LocationAlertResponse.ReportLoss report_loss;

        public LocationAlertResponse.Alert getAlert() {
            return alert;
        }

        public com.dralatro.rbmanager.modeule.location.LocationNowResponse.DataBean getLast_location() {
            return last_location;
        }

        public LocationAlertResponse.ReportLoss getReport_loss() {
            return report_loss;
        }
    }

    /**
     * Three int values. Its report_loss field shares its name with the DataBean field that holds
     * this object.
     */
    public static class ReportLoss {
        private int has_disable_mode;
        private int report_loss;
        private int status;

        public int getHas_disable_mode() {
            return has_disable_mode;
        }

        public int getReport_loss() {
            return report_loss;
        }

        public int getStatus() {
            return status;
        }
    }
}
