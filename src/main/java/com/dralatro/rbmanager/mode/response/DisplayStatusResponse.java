package com.dralatro.rbmanager.mode.response;

public class DisplayStatusResponse {
    private DisplayStatusResponse.DataBean data;
    private String errmsg;
    private int errno;

    public DisplayStatusResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private DisplayStatusResponse.DataBean.DetailsBean details;
        private int isAdmin;
        private int status;

        public DisplayStatusResponse.DataBean.DetailsBean getDetails() {
            return details;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class DetailsBean {
            private int enable_custom_settings;
            private int enable_magic_facedetect;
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

            public int getEnable_magic_facedetect() {
                return enable_magic_facedetect;
            }

            public DisplayStatusResponse.DataBean.DetailsBean.RestPlanBean getRestPlan() {
                return restPlan;
            }

            public int getType_dis() {
                return type_dis;
            }

            public int getType_info() {
                return type_info;
            }

            public boolean isSwitch_bright() {
                return switch_bright;
            }

            public boolean isSwitch_display_daltonizer() {
                return switch_display_daltonizer;
            }

            public boolean isSwitch_exercise() {
                return switch_exercise;
            }

            public boolean isSwitch_notice() {
                return switch_notice;
            }

            public boolean isSwitch_overturn() {
                return switch_overturn;
            }

            public boolean isSwitch_proximity() {
                return switch_proximity;
            }

            public boolean isSwitch_rest() {
                return switch_rest;
            }

            public boolean isSwitch_shake() {
                return switch_shake;
            }

            public boolean isSwitch_warm_mode() {
                return switch_warm_mode;
            }

            public static class RestPlanBean {
                private int restTime;
                private int studyTime;

                public int getRestTime() {
                    return restTime;
                }

                public int getStudyTime() {
                    return studyTime;
                }
            }
        }
    }
}
