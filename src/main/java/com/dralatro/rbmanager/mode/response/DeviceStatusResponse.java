/*
 * Holds a status reply: an error number, an error message and a nested Data record with two
 * integer status codes; the outer fields have only getters, while Data's codes can be rewritten in
 * place.
 */
package com.dralatro.rbmanager.mode.response;

public class DeviceStatusResponse {
    private DeviceStatusResponse.Data data;
    private String errmsg;
    private int errno;

    public DeviceStatusResponse.Data getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Both codes start at 0 when never filled in, so a 0 cannot be told apart from an absent
     * value.
     */
    public static class Data {
        private int bluetooth_status;
        private int usb_status;

        public int getBluetooth_status() {
            return bluetooth_status;
        }

        public void setBluetooth_status(int bluetooth_status) {
            this.bluetooth_status = bluetooth_status;
        }

        public int getUsb_status() {
            return usb_status;
        }

        public void setUsb_status(int usb_status) {
            this.usb_status = usb_status;
        }
    }
}
