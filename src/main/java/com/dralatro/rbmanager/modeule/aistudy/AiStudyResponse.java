/*
 * Holds the parsed course-detail reply that AiStudyPresenter.ai_course_detail passes unchanged to
 * the view. A status pair (errno, errmsg) wraps a Data object, which groups three sections:
 * overall section results with their test points, time spent against the average with per-question
 * timings, and weak test points before and after study. Every class is a plain mutable holder with
 * no logic beyond accessors and two toString methods. Unset int and long fields therefore read as
 * 0, floats as 0.0, and object or list fields as null.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import java.util.List;

/**
 * This is the outer reply: only data carries content, while errno and errmsg are status fields set
 * alongside it.
 */
public class AiStudyResponse {

    /**
     * No code here interprets errno; callers decide which values mean success before reading data.
     */
    private int errno;
    private String errmsg;
    /**
     * Stays null until set, and the getter returns the field directly, so callers must check it
     * before descending into the sections.
     */
    private Data data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Each of the three section fields can be null independently; nothing here fills in
         * defaults.
         */
        private Overal section_overall;
        private Efficiency study_efficiency;
        private WeakPoint weak_testpoint;

        public Overal getSection_overall() {
            return section_overall;
        }

        public void setSection_overall(Overal section_overall) {
            this.section_overall = section_overall;
        }

        public Efficiency getStudy_efficiency() {
            return study_efficiency;
        }

        public void setStudy_efficiency(Efficiency study_efficiency) {
            this.study_efficiency = study_efficiency;
        }

        /**
         * The accessor pair is spelled getWeek_testpoint and setWeek_testpoint while the field is
         * weak_testpoint. Callers must use the accessor spelling, and anything that maps by
         * accessor name sees week_testpoint.
         */
        public WeakPoint getWeek_testpoint() {
            return weak_testpoint;
        }

        public void setWeek_testpoint(WeakPoint weak_testpoint) {
            this.weak_testpoint = weak_testpoint;
        }

        /**
         * Counts and scores for the section are all ints, so correct_rate and section_score hold
         * whole numbers only.
         */
        public static class Overal {

            private int study_testpoint;
            private int study_keypoint;
            private int watch_video;
            private int upgrade;
            private int correct_rate;
            private int question_count;
            private int section_score;

            /**
             * Two free-text descriptions sit beside the numbers; either may be null.
             */
            private String study_desc;
            private String test_desc;

            /**
             * Uses the same TestPoint type as WeakPoint.testpoint_list. The list reference is
             * stored and returned without copying, so edits made through either side are visible
             * to both.
             */
            private List<TestPoint> testpoint_list;

            public int getStudy_testpoint() {
                return study_testpoint;
            }

            public void setStudy_testpoint(int study_testpoint) {
                this.study_testpoint = study_testpoint;
            }

            public int getStudy_keypoint() {
                return study_keypoint;
            }

            public void setStudy_keypoint(int study_keypoint) {
                this.study_keypoint = study_keypoint;
            }

            public int getWatch_video() {
                return watch_video;
            }

            public void setWatch_video(int watch_video) {
                this.watch_video = watch_video;
            }

            public int getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(int upgrade) {
                this.upgrade = upgrade;
            }

            public int getCorrect_rate() {
                return correct_rate;
            }

            public void setCorrect_rate(int correct_rate) {
                this.correct_rate = correct_rate;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public int getSection_score() {
                return section_score;
            }

            public void setSection_score(int section_score) {
                this.section_score = section_score;
            }

            public String getStudy_desc() {
                return study_desc;
            }

            public void setStudy_desc(String study_desc) {
                this.study_desc = study_desc;
            }

            public String getTest_desc() {
                return test_desc;
            }

            public void setTest_desc(String test_desc) {
                this.test_desc = test_desc;
            }

            public List<TestPoint> getTestpoint_list() {
                return testpoint_list;
            }

            public void setTestpoint_list(List<TestPoint> testpoint_list) {
                this.testpoint_list = testpoint_list;
            }

        }

        /**
         * Compares the user's total section time with the average as whole ints, while
         * per-question times in Question are floats.
         */
        public static class Efficiency {

            private int my_section_duration;
            private int avg_section_duration;

            /**
             * Null when absent. Each Question carries its own index value, separate from its
             * position in this list.
             */
            private List<Question> question_list;

            public int getMy_section_duration() {
                return my_section_duration;
            }

            public void setMy_section_duration(int my_section_duration) {
                this.my_section_duration = my_section_duration;
            }

            public int getAvg_section_duration() {
                return avg_section_duration;
            }

            public void setAvg_section_duration(int avg_section_duration) {
                this.avg_section_duration = avg_section_duration;
            }

            public List<Question> getQuestion_list() {
                return question_list;
            }

            public void setQuestion_list(List<Question> question_list) {
                this.question_list = question_list;
            }

        }

        /**
         * Before and after values are ints and no difference is stored. For 40 before and 70
         * after, callers compute the change of 30 themselves.
         */
        public static class WeakPoint {

            private int study_before;
            private int study_after;
            private String study_desc;

            private List<TestPoint> testpoint_list;

            public int getStudy_before() {
                return study_before;
            }

            public void setStudy_before(int study_before) {
                this.study_before = study_before;
            }

            public int getStudy_after() {
                return study_after;
            }

            public void setStudy_after(int study_after) {
                this.study_after = study_after;
            }

            public String getStudy_desc() {
                return study_desc;
            }

            public void setStudy_desc(String study_desc) {
                this.study_desc = study_desc;
            }

            public List<TestPoint> getTestpoint_list() {
                return testpoint_list;
            }

            public void setTestpoint_list(List<TestPoint> testpoint_list) {
                this.testpoint_list = testpoint_list;
            }

            /**
             * Prints study_after before study_before. With after 70, before 40, a null desc and an
             * empty list, the result is WeakPoint{study_after=70, study_before=40,
             * study_desc='null', testpoint_list=[]}.
             */
            @Override
            public String toString() {
                return "WeakPoint{" +
                        "study_after=" + study_after +
                        ", study_before=" + study_before +
                        ", study_desc='" + study_desc + '\'' +
                        ", testpoint_list=" + testpoint_list +
                        '}';
            }
        }

        /**
         * One test point with two int scores and a long id. The id type matches
         * Question.testpoint_id, so the two can be compared directly.
         */
        public static class TestPoint {
            private int score;
            private int test_score;
            /**
             * Declared long, so ids beyond the int range are held without loss.
             */
            private long testpoint_id;
            private String testpoint_name;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getTest_score() {
                return test_score;
            }

            public void setTest_score(int test_score) {
                this.test_score = test_score;
            }

            public long getTestpoint_id() {
                return testpoint_id;
            }

            public void setTestpoint_id(long testpoint_id) {
                this.testpoint_id = testpoint_id;
            }

            public String getTestpoint_name() {
                return testpoint_name;
            }

            public void setTestpoint_name(String testpoint_name) {
                this.testpoint_name = testpoint_name;
            }

            /**
             * Also used when WeakPoint.toString prints its list elements. Score 80, test_score 60,
             * id 5 and name x print as TestPoint{score=80, test_score=60, testpoint_id=5,
             * testpoint_name='x'}.
             */
            @Override
            public String toString() {
                return "TestPoint{" +
                        "score=" + score +
                        ", test_score=" + test_score +
                        ", testpoint_id=" + testpoint_id +
                        ", testpoint_name='" + testpoint_name + '\'' +
                        '}';
            }
        }

        /**
         * Timing for one question. Durations are floats, unlike the int totals in Efficiency, and
         * the class has no toString, so logging it shows only the class name and hash.
         */
        public static class Question {
            private float duration;
            private float avg_duration;
            private long question_id;
            private long testpoint_id;
            private String testpoint_name;
            /**
             * An int position label carried with the data, independent of where the object sits in
             * question_list.
             */
            private int index;

            public float getAvg_duration() {
                return avg_duration;
            }

            public void setAvg_duration(float avg_duration) {
                this.avg_duration = avg_duration;
            }

            public float getDuration() {
                return duration;
            }

            public void setDuration(float duration) {
                this.duration = duration;
            }

            public long getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(long question_id) {
                this.question_id = question_id;
            }

            public long getTestpoint_id() {
                return testpoint_id;
            }

            public void setTestpoint_id(long testpoint_id) {
                this.testpoint_id = testpoint_id;
            }

            public String getTestpoint_name() {
                return testpoint_name;
            }

            public void setTestpoint_name(String testpoint_name) {
                this.testpoint_name = testpoint_name;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
