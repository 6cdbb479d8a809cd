package com.dralatro.rbmanager.modeule.homework.model.bean;

import java.util.List;

/**
 * The question bank's matches for a child's question (the detail's result JSON).
 */
public class ResultTopicBean {
    private int isShowText;
    private List<QuestionBean> topics;

    public int getIsShowText() {
        return isShowText;
    }

    public List<QuestionBean> getTopics() {
        return topics;
    }
}
