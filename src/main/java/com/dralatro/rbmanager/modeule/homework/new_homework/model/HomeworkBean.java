/*
 * Plain mutable holder for one homework task: its order, subject, type, content text, a suggestion
 * and an estimated time. Subject and type are kept as int codes whose meanings are not defined
 * here. No constructor sets values, so until the setters run the ints are 0 and the strings null.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class HomeworkBean {

    private int homework_order;//任务顺序
    private int subject;//学科
    private int homework_type;//作业类型
    private String homework_content;//作业内容
    private String suggestion;
    /**
     * Estimated time as a plain int; this class fixes no unit for it.
     */
    private int estimated_time;//预计时间

    public int getHomework_order() {
        return homework_order;
    }

    public void setHomework_order(int homework_order) {
        this.homework_order = homework_order;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(int homework_type) {
        this.homework_type = homework_type;
    }

    public String getHomework_content() {
        return homework_content;
    }

    public void setHomework_content(String homework_content) {
        this.homework_content = homework_content;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getEstimated_time() {
        return estimated_time;
    }

    public void setEstimated_time(int estimated_time) {
        this.estimated_time = estimated_time;
    }
}
