/*
 * Describes a reply holding two app lists of the same entry type (app name, icon, package name and
 * a string status), an error number and message, plus identity and voice-limit sub-objects. Every
 * field is private and has only a getter, so each keeps its Java default unless it is filled
 * reflectively.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class AnswerListResponse {
    /**
     * Shares DataBean with data, so both lists carry identical entry fields.
     */
    private List<AnswerListResponse.DataBean> app_list;
    private List<AnswerListResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private AnswerListResponse.IdentityBean identity;
    private AnswerListResponse.VoiceLimitBean voice_limit;

    public List<AnswerListResponse.DataBean> getApp_list() {
        return app_list;
    }

    public List<AnswerListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public AnswerListResponse.IdentityBean getIdentity() {
        return identity;
    }

    public AnswerListResponse.VoiceLimitBean getVoice_limit() {
        return voice_limit;
    }

    public static class DataBean {
        private String app_name;
        private String icon;
        private String pack_name;
        /**
         * Status here is a string, unlike the integer status used by the other response types.
         */
        private String status;

        public String getApp_name() {
            return app_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPack_name() {
            return pack_name;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class IdentityBean {
        private int is_auth;
        private boolean identity_verify;

        public int getIs_auth() {
            return is_auth;
        }

        public boolean isIdentity_verify() {
            return identity_verify;
        }
    }

    public static class VoiceLimitBean {
        /**
         * An integer flag rather than a boolean, while is_sample below is a real boolean.
         */
        private int has_voice_limit;
        private int max_count;
        private int use_count;
        private boolean is_sample;

        public int getHas_voice_limit() {
            return has_voice_limit;
        }

        public int getMax_count() {
            return max_count;
        }

        public int getUse_count() {
            return use_count;
        }

        /**
         * The getter is named isIs_sample because the field name itself already starts with is_.
         */
        public boolean isIs_sample() {
            return is_sample;
        }
    }
}
