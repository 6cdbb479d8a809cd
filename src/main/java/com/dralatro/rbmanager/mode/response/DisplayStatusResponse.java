/*
 * Models a three-level status reply. The outer object carries an error number, an error message
 * and a DataBean. DataBean adds two integer fields and a DetailsBean of settings, and DetailsBean
 * holds integer options, nine boolean switches and a RestPlanBean with two time values. Every
 * level has a getter and setter for each field, so a caller can read a reply, change one setting
 * and pass the same object on. Setters store the given value or reference with no check, and unset
 * fields keep Java defaults (0, false, null).
 */
package com.dralatro.rbmanager.mode.response;

public class DisplayStatusResponse {
    /**
     * Null until set, so callers must check getData() before reaching into details.
     */
    private DisplayStatusResponse.DataBean data;
    private String errmsg;
    private int errno;

    public DisplayStatusResponse.DataBean getData() {
        return data;
    }

    public void setData(DisplayStatusResponse.DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * isAdmin and status are plain ints rather than booleans, and the class does not limit them to
     * any range.
     */
    public static class DataBean {
        private DisplayStatusResponse.DataBean.DetailsBean details;
        private int isAdmin;
        private int status;

        public DisplayStatusResponse.DataBean.DetailsBean getDetails() {
            return details;
        }

        /**
         * Stores the reference itself, so later changes to the passed DetailsBean show through
         * this DataBean too.
         */
        public void setDetails(DisplayStatusResponse.DataBean.DetailsBean details) {
            this.details = details;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Mixes two enable_* and two type_* ints with nine switch_* booleans; the booleans default
         * to false and the ints to 0 when never set.
         */
        public static class DetailsBean {
            private int enable_custom_settings;
            private int enable_magic_facedetect;
            /**
             * May be null, in which case getRestPlan returns null and callers get no rest plan.
             */
            private DisplayStatusResponse.DataBean.DetailsBean.RestPlanBean restPlan;
            private int type_dis;
            private int type_info;
            private boolean switch_bright;
            private boolean switch_display_daltonizer;
            private boolean switch_exercise;
            private boolean switch_notice;
            private boolean switch_overturn;
            private boolean switch_proximity;
            private boolean switch_rest;
            private boolean switch_shake;
            private boolean switch_warm_mode;

            public int getEnable_custom_settings() {
                return enable_custom_settings;
            }

            public void setEnable_custom_settings(int enable_custom_settings) {
                this.enable_custom_settings = enable_custom_settings;
            }

            public int getEnable_magic_facedetect() {
                return enable_magic_facedetect;
            }

            public void setEnable_magic_facedetect(int enable_magic_facedetect) {
                this.enable_magic_facedetect = enable_magic_facedetect;
            }

            public DisplayStatusResponse.DataBean.DetailsBean.RestPlanBean getRestPlan() {
                return restPlan;
            }

            /**
             * Passing null clears the plan; no copy is made, so the caller's object is shared.
             */
            public void setRestPlan(DisplayStatusResponse.DataBean.DetailsBean.RestPlanBean restPlan) {
                this.restPlan = restPlan;
            }

            public int getType_dis() {
                return type_dis;
            }

            public void setType_dis(int type_dis) {
                this.type_dis = type_dis;
            }

            public int getType_info() {
                return type_info;
            }

            public void setType_info(int type_info) {
                this.type_info = type_info;
            }

            /**
             * Boolean accessors use the is prefix, as JavaBean naming does for boolean properties,
             * while the int fields use get.
             */
            public boolean isSwitch_bright() {
                return switch_bright;
            }

            public void setSwitch_bright(boolean switch_bright) {
                this.switch_bright = switch_bright;
            }

            public boolean isSwitch_display_daltonizer() {
                return switch_display_daltonizer;
            }

            public void setSwitch_display_daltonizer(boolean switch_display_daltonizer) {
                this.switch_display_daltonizer = switch_display_daltonizer;
            }

            public boolean isSwitch_exercise() {
                return switch_exercise;
            }

            public void setSwitch_exercise(boolean switch_exercise) {
                this.switch_exercise = switch_exercise;
            }

            public boolean isSwitch_notice() {
                return switch_notice;
            }

            public void setSwitch_notice(boolean switch_notice) {
                this.switch_notice = switch_notice;
            }

            public boolean isSwitch_overturn() {
                return switch_overturn;
            }

            public void setSwitch_overturn(boolean switch_overturn) {
                this.switch_overturn = switch_overturn;
            }

            public boolean isSwitch_proximity() {
                return switch_proximity;
            }

            public void setSwitch_proximity(boolean switch_proximity) {
                this.switch_proximity = switch_proximity;
            }

            public boolean isSwitch_rest() {
                return switch_rest;
            }

            public void setSwitch_rest(boolean switch_rest) {
                this.switch_rest = switch_rest;
            }

            public boolean isSwitch_shake() {
                return switch_shake;
            }

            public void setSwitch_shake(boolean switch_shake) {
                this.switch_shake = switch_shake;
            }

            public boolean isSwitch_warm_mode() {
                return switch_warm_mode;
            }

            public void setSwitch_warm_mode(boolean switch_warm_mode) {
                this.switch_warm_mode = switch_warm_mode;
            }

            /**
             * Holds two int durations with no unit stated and no check that they are positive;
             * both start at 0.
             */
            public static class RestPlanBean {
                private int restTime;
                private int studyTime;

                public int getRestTime() {
                    return restTime;
                }

                public void setRestTime(int restTime) {
                    this.restTime = restTime;
                }

                public int getStudyTime() {
                    return studyTime;
                }

                public void setStudyTime(int studyTime) {
                    this.studyTime = studyTime;
                }
            }
        }
    }
}
