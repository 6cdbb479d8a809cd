/*
 * A mutable picker item whose id and name are set when the list is built, while select marks the
 * current choice. Nothing here keeps only one item selected, so callers that want a single choice
 * clear the others themselves.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

/**
 * One choice of the subject (or homework type) picker.
 */
public class SubjectBean {
    private int subjectId;
    private String subjectName;
    private boolean select;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
