/*
 * Holds the answer of a lamp request: errno and errmsg for the result, and a DataBean with the
 * values. Every field is private and has only a getter, so readers cannot change what was filled
 * in.
 */
package com.dralatro.rbmanager.modeule.lamp.presenter;

public class LampInfoRespone {
    private LampInfoRespone.DataBean data;
    private String errmsg;
    private int errno;

    public LampInfoRespone.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Each lamp value is a plain int, and stringExtra is the only text. An int that was never set
     * reads 0, so a zero here can't be told apart from a missing value.
     */
    public static class DataBean {
        private int end_time;
        private int lamp_brightness;
        private int lamp_switch;
        private int screen_brightness;
        private int start_time;
        private String stringExtra;
        private int use_timing;
        private int volume;

        public int getEnd_time() {
            return end_time;
        }

        public int getLamp_brightness() {
            return lamp_brightness;
        }

        public int getLamp_switch() {
            return lamp_switch;
        }

        public int getScreen_brightness() {
            return screen_brightness;
        }

        public int getStart_time() {
            return start_time;
        }

        public String getStringExtra() {
            return stringExtra;
        }

        public int getUse_timing() {
            return use_timing;
        }

        public int getVolume() {
            return volume;
        }
    }
}
