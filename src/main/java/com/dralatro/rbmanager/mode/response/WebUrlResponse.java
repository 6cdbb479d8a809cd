/*
 * Holds a set of named page strings returned together: an error number and message, a successful
 * flag, and a data block of ten string entries. The entries cover reports, lessons, class entry,
 * marking rules, repair and personal-information pages. Each entry is read through its own getter,
 * and none has a setter.
 */
package com.dralatro.rbmanager.mode.response;

public class WebUrlResponse {
    private WebUrlResponse.DataBean data;
    private String errmsg;
    private int errno;
    /**
     * successful is stored apart from errno. Nothing here derives one from the other, so a caller
     * must decide which one to check.
     */
    private boolean successful;

    public WebUrlResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * One string per named page. Fields that are never assigned stay null, so callers should
     * expect null for any page the reply leaves out.
     */
    public static class DataBean {
        private String ai_report_detail;
        private String go_to_class;
        private String lesson_detail;
        private String mark_rule;
        private String personal_information;
        private String rbread_report;
        private String read_report;
        private String repair;
        private String study_plan_report;
        private String third_sdk_personal_information;

        public String getAi_report_detail() {
            return ai_report_detail;
        }

        public String getGo_to_class() {
            return go_to_class;
        }

        public String getLesson_detail() {
            return lesson_detail;
        }

        public String getMark_rule() {
            return mark_rule;
        }

        public String getPersonal_information() {
            return personal_information;
        }

        public String getRbread_report() {
            return rbread_report;
        }

        public String getRead_report() {
            return read_report;
        }

        public String getRepair() {
            return repair;
        }

        public String getStudy_plan_report() {
            return study_plan_report;
        }

        public String getThird_sdk_personal_information() {
            return third_sdk_personal_information;
        }
    }
}
