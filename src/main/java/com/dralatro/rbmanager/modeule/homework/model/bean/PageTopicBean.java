/*
 * Plain holder for one answer page. Most fields are public and set directly, while qusBankType,
 * similarity and answer_html_content go through accessors. No logic ties the fields together, so
 * the code that builds a page decides which title/text pairs are filled.
 */
package com.dralatro.rbmanager.modeule.homework.model.bean;

import java.util.ArrayList;

/**
 * One answer page of a child's question, from a question bank (qusBankType 0 or 2) or the photo search (1).
 */
public class PageTopicBean {
    public String id;
    public int from;
    public String title;
    public String explain;
    public String explainTitle;
    public String analysis;
    public String analysisTitle;
    public String comment;
    public String commentTitle;
    public ArrayList<String> items;
    public ArrayList<KeyPoint> keypoints;
    public boolean isCollet;
    public boolean isShow;
    /**
     * An int flag, unlike the booleans beside it, in the same form as ResultTopicBean's
     * isShowText.
     */
    public int isShowText;
    public long[] video2;
    public String grade;
    public String subject;
    private int qusBankType;
    private double similarity;
    private String answer_html_content;

    public String getId() {
        return id;
    }

    public int getQusBankType() {
        return qusBankType;
    }

    public void setQusBankType(int qusBankType) {
        this.qusBankType = qusBankType;
    }

    public double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(double similarity) {
        this.similarity = similarity;
    }

    public String getAnswer_html_content() {
        return answer_html_content;
    }

    public void setAnswer_html_content(String answer_html_content) {
        this.answer_html_content = answer_html_content;
    }
}
