/*
 * Holds the homework-question list plus settings in an errno/errmsg/data envelope. Data carries
 * int flags for auto answer, call status and control video, an identity block, a message and
 * question_list. QusBean sits directly under AskQusResponse rather than under DataBean. Each row
 * has an id, file URL, answer type, created time, IMEI and with_call flag, and absent fields stay
 * null, 0 or false.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import java.util.List;

public class AskQusResponse {
    private AskQusResponse.DataBean data;
    private String errmsg;
    private int errno;

    public AskQusResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * auto_answer is an int while show_auto_answer is a separate boolean; nothing here ties
         * one to the other.
         */
        private int auto_answer;
        private int call_status;
        private int control_video;
        private String data_message;
        private int has_homework_control_video;
        private int homework_call;
        private AskQusResponse.DataBean.IdentityMsg identity;
        private List<AskQusResponse.QusBean> question_list;
        private boolean show_auto_answer;

        public int getAuto_answer() {
            return auto_answer;
        }

        public int getCall_status() {
            return call_status;
        }

        public int getControl_video() {
            return control_video;
        }

        public String getData_message() {
            return data_message;
        }

        public int getHas_homework_control_video() {
            return has_homework_control_video;
        }

        public int getHomework_call() {
            return homework_call;
        }

        public AskQusResponse.DataBean.IdentityMsg getIdentity() {
            return identity;
        }

        public List<AskQusResponse.QusBean> getQuestion_list() {
            return question_list;
        }

        public boolean isShow_auto_answer() {
            return show_auto_answer;
        }

        public static class IdentityMsg {
            private String desc;
            /**
             * is_auth is an int and identity_verify is a boolean; each is read on its own.
             */
            private int is_auth;
            private boolean identity_verify;

            public String getDesc() {
                return desc;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public boolean isIdentity_verify() {
                return identity_verify;
            }
        }
    }

    public static class QusBean {
        private int answer_type;
        private long created_at;
        private String file_url;
        /**
         * id is an int here, whereas AskDetailResponse.DataBean.id is a String.
         */
        private int id;
        private String imei;
        private int with_call;

        public int getAnswer_type() {
            return answer_type;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getFile_url() {
            return file_url;
        }

        public int getId() {
            return id;
        }

        public String getImei() {
            return imei;
        }

        public int getWith_call() {
            return with_call;
        }
    }
}
