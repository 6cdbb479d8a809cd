/*
 * Mapped form of a second question-bank reply. list holds candidate questions, each with content,
 * answer, solution, a similarity score and its KeyPoint entries. Only getters exist, and list or
 * keypoints may be null when absent.
 */
package com.dralatro.rbmanager.modeule.homework.model.bean;

import java.util.List;

/**
 * The second question bank's candidate answers for a child's question (the detail's answer2 JSON).
 */
public class Answer2Bean {
    private List<Answer2ItemBean> list;

    public List<Answer2ItemBean> getList() {
        return list;
    }

    public static class Answer2ItemBean {
        private String id;
        private String content;
        private String answer;
        private String solution;
        /**
         * An int here, while PageTopicBean keeps similarity as a double, so copying it across
         * widens without loss.
         */
        private int similarity;
        private List<KeyPoint> keypoints;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public String getSolution() {
            return solution;
        }

        public int getSimilarity() {
            return similarity;
        }

        public List<KeyPoint> getKeypoints() {
            return keypoints;
        }
    }
}
