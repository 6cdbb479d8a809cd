/*
 * Carries a list of subjects with errno and errmsg; each Sub has a numeric id, a name and a sel
 * flag that is the only value code can change.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.bean;

import java.util.List;

public class AiSubjectResponse {
    private List<AiSubjectResponse.Sub> data;
    private String errmsg;
    private int errno;

    public List<AiSubjectResponse.Sub> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * sel starts false for each subject unless the data sets it, and only setSel changes it
     * afterwards.
     */
    public static class Sub {
        private int id;
        private String name;
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
