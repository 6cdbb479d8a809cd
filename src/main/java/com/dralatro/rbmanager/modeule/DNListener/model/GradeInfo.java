package com.dralatro.rbmanager.modeule.DNListener.model;

/**
 * A grade in the grade pickers: its text, whether it is the chosen one, and its id (1 = first grade).
 */
public class GradeInfo {
    private String grade;
    private boolean select;
    private int grade_id;

    public GradeInfo(String grade, boolean select, int grade_id) {
        this.grade = grade;
        this.select = select;
        this.grade_id = grade_id;
    }

    public String getGrade() {
        return grade;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getGrade_id() {
        return grade_id;
    }
}
