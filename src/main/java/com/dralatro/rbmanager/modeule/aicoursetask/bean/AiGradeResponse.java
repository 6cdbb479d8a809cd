/*
 * Carries a list of grades with errno and errmsg; each Grade holds grade, name and semester
 * strings and a select flag that only code changes, through setSelect.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.bean;

import java.util.List;

public class AiGradeResponse {
    private List<AiGradeResponse.Grade> data;
    private String errmsg;
    private int errno;

    public List<AiGradeResponse.Grade> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * grade is a String rather than a number, so ordering or comparing grades compares text unless
     * it is parsed first.
     */
    public static class Grade {
        private String grade;
        private String name;
        private String semester;
        private boolean select;

        public String getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public String getSemester() {
            return semester;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
