/*
 * Mirrors a nested search answer: data holds search_result, which holds the list of questions.
 * Each question has its answer HTML, abstract, score, subject and knowledge point as text, plus
 * unified_label with structured labels. KnowledgePoint and Ability add nothing to Label's id and
 * name, so the three differ only by where they sit. Any level can be null when absent, so callers
 * check before walking down.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the photo question search: the questions found, each with its answer page and labels.
 */
public class AFTModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private SearchResult search_result;

        public SearchResult getSearch_result() {
            return search_result;
        }
    }

    public static class SearchResult {
        private ArrayList<Qus> questions;

        public ArrayList<Qus> getQuestions() {
            return questions;
        }
    }

    public static class Qus {
        /**
         * knowledge_point is plain text here, while unified_label carries knowledge points as a
         * list of id-and-name labels.
         */
        private String knowledge_point;
        private String subject;
        private String answer_html_content;
        /**
         * The JSON key is abstract, a Java keyword, so Gson's SerializedName maps it onto
         * abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        /**
         * search_score stays 0.0 when absent, which can't be told apart from a real score of zero.
         */
        private double search_score;
        private UnifiedLabel unified_label;

        public String getKnowledge_point() {
            return knowledge_point;
        }

        public String getSubject() {
            return subject;
        }

        public String getAnswer_html_content() {
            return answer_html_content;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public double getSearch_score() {
            return search_score;
        }

        public UnifiedLabel getUnified_label() {
            return unified_label;
        }
    }

    public static class UnifiedLabel {
        private Label subject;
        private Label difficulty;
        private List<KnowledgePoint> knowledge_point;
        private List<Ability> ability;

        public Label getSubject() {
            return subject;
        }

        public Label getDifficulty() {
            return difficulty;
        }

        public List<KnowledgePoint> getKnowledge_point() {
            return knowledge_point;
        }

        public List<Ability> getAbility() {
            return ability;
        }
    }

    /** An id and its name. */
    public static class Label {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class KnowledgePoint extends Label {
    }

    public static class Ability extends Label {
    }
}
