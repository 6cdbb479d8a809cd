/*
 * Nests plain mutable holders for a lesson report. An outer error message and number wrap one data
 * object. That object holds exercise and live statistics, lesson and student details, a report
 * date, a list of action records and its own response message and number. Every class has private
 * fields with one getter and one setter each and no explicit constructor, so unset objects,
 * strings and lists stay null and unset ints stay 0. The four rate classes share the same six
 * fields but are separate types with no common parent.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

/**
 * The outer errmsg and errno sit beside the data object's F_responseMsg and F_responseNo. The two
 * pairs are stored independently, and nothing here links or checks them against each other.
 */
public class LessonReportResponse {
    private String errmsg;
    private int errno;
    /**
     * Stays null until set, so a caller reaching into nested beans through getData() has to check
     * each level for null.
     */
    private DataBean data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Returns the held reference itself, so changes made to the returned DataBean are seen by
     * later callers.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every part of one report; each nested bean is held by reference and may be null on
     * its own.
     */
    public static class DataBean {
        /**
         * A plain string kept apart from the statistics; nothing here ties it to the other fields
         * or checks it against them.
         */
        private String absent_message;
        private ExerciseStatisticBean exercise_statistic;
        private LessonInfoBean lesson_info;
        private LiveStatisticBean live_statistic;
        /**
         * Kept as the raw string; no date parsing or format check happens here.
         */
        private String report_date;
        private StudentInfoBean student_info;
        /**
         * Null until set rather than empty, so iterating without a null check fails when no list
         * was supplied.
         */
        private List<StudentActionRecordBean> student_action_record;
        /**
         * Because the setter parameters are spelled f_responseMsg and f_responseNo, the
         * assignments below need no this; the accessor names keep the capital F.
         */
        private String F_responseMsg;
        private int F_responseNo;

        public String getF_responseMsg() {
            return F_responseMsg;
        }

        public void setF_responseMsg(String f_responseMsg) {
            F_responseMsg = f_responseMsg;
        }

        public int getF_responseNo() {
            return F_responseNo;
        }

        public void setF_responseNo(int f_responseNo) {
            F_responseNo = f_responseNo;
        }

        public String getAbsent_message() {
            return absent_message;
        }

        public void setAbsent_message(String absent_message) {
            this.absent_message = absent_message;
        }

        public ExerciseStatisticBean getExercise_statistic() {
            return exercise_statistic;
        }

        public void setExercise_statistic(ExerciseStatisticBean exercise_statistic) {
            this.exercise_statistic = exercise_statistic;
        }

        public LessonInfoBean getLesson_info() {
            return lesson_info;
        }

        public void setLesson_info(LessonInfoBean lesson_info) {
            this.lesson_info = lesson_info;
        }

        public LiveStatisticBean getLive_statistic() {
            return live_statistic;
        }

        public void setLive_statistic(LiveStatisticBean live_statistic) {
            this.live_statistic = live_statistic;
        }

        /**
         * Returns the string as stored, so any date format is whatever the setter received.
         */
        public String getReport_date() {
            return report_date;
        }

        public void setReport_date(String report_date) {
            this.report_date = report_date;
        }

        public StudentInfoBean getStudent_info() {
            return student_info;
        }

        public void setStudent_info(StudentInfoBean student_info) {
            this.student_info = student_info;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries changes this
         * bean's data.
         */
        public List<StudentActionRecordBean> getStudent_action_record() {
            return student_action_record;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getStudent_action_record.
         */
        public void setStudent_action_record(List<StudentActionRecordBean> student_action_record) {
            this.student_action_record = student_action_record;
        }

        /**
         * Pairs two rate holders with a teacher comment; LiveStatisticBean has the same shape with
         * different rate types.
         */
        public static class ExerciseStatisticBean {
            private ScoreRateBean score_rate;
            private AccuracyRateBean accuracy_rate;
            /**
             * This comment is separate from LiveStatisticBean's teacher_comment; the two are never
             * merged or compared.
             */
            private String teacher_comment;

            public ScoreRateBean getScore_rate() {
                return score_rate;
            }

            public void setScore_rate(ScoreRateBean score_rate) {
                this.score_rate = score_rate;
            }

            public AccuracyRateBean getAccuracy_rate() {
                return accuracy_rate;
            }

            public void setAccuracy_rate(AccuracyRateBean accuracy_rate) {
                this.accuracy_rate = accuracy_rate;
            }

            public String getTeacher_comment() {
                return teacher_comment;
            }

            public void setTeacher_comment(String teacher_comment) {
                this.teacher_comment = teacher_comment;
            }

            /**
             * average and personal are strings while rank and the three percent fields are ints.
             * Numeric use of the first two needs parsing by the caller. For example, personal "85"
             * and personal_percent 85 are separate values that nothing keeps in step.
             */
            public static class ScoreRateBean {
                /**
                 * Reads 0 both when unset and when set to 0; the class gives no way to tell these
                 * apart.
                 */
                private int rank;
                private String average;
                private String personal;
                /**
                 * No range is enforced on the percent fields; a value below 0 or above 100 is
                 * stored as is.
                 */
                private int personal_percent;
                private int average_percent;
                private int leading_percent;

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getAverage() {
                    return average;
                }

                public void setAverage(String average) {
                    this.average = average;
                }

                public String getPersonal() {
                    return personal;
                }

                public void setPersonal(String personal) {
                    this.personal = personal;
                }

                public int getPersonal_percent() {
                    return personal_percent;
                }

                public void setPersonal_percent(int personal_percent) {
                    this.personal_percent = personal_percent;
                }

                public int getAverage_percent() {
                    return average_percent;
                }

                public void setAverage_percent(int average_percent) {
                    this.average_percent = average_percent;
                }

                public int getLeading_percent() {
                    return leading_percent;
                }

                public void setLeading_percent(int leading_percent) {
                    this.leading_percent = leading_percent;
                }
            }

            /**
             * Has the same six fields as ScoreRateBean but is a distinct type, so one cannot be
             * assigned to the other. A change to these fields has to be repeated by hand in all
             * four rate classes.
             */
            public static class AccuracyRateBean {
                private int rank;
                private String average;
                private String personal;
                private int personal_percent;
                private int average_percent;
                private int leading_percent;

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getAverage() {
                    return average;
                }

                public void setAverage(String average) {
                    this.average = average;
                }

                public String getPersonal() {
                    return personal;
                }

                public void setPersonal(String personal) {
                    this.personal = personal;
                }

                public int getPersonal_percent() {
                    return personal_percent;
                }

                public void setPersonal_percent(int personal_percent) {
                    this.personal_percent = personal_percent;
                }

                public int getAverage_percent() {
                    return average_percent;
                }

                public void setAverage_percent(int average_percent) {
                    this.average_percent = average_percent;
                }

                public int getLeading_percent() {
                    return leading_percent;
                }

                public void setLeading_percent(int leading_percent) {
                    this.leading_percent = leading_percent;
                }
            }
        }

        /**
         * course_id and lesson_id are strings, so they keep any leading zeros and must be compared
         * with equals rather than ==.
         */
        public static class LessonInfoBean {
            private String lesson_name;
            private String course_id;
            private String lesson_id;
            private String course_title;
            private String teacher;
            /**
             * Holds the avatar as a plain string, with no URL or path check.
             */
            private String teacher_avatar;
            /**
             * Like report_date, a raw string that is never parsed here.
             */
            private String live_date;

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public void setCourse_title(String course_title) {
                this.course_title = course_title;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getTeacher_avatar() {
                return teacher_avatar;
            }

            public void setTeacher_avatar(String teacher_avatar) {
                this.teacher_avatar = teacher_avatar;
            }

            public String getLive_date() {
                return live_date;
            }

            public void setLive_date(String live_date) {
                this.live_date = live_date;
            }
        }

        /**
         * Has the same layout as ExerciseStatisticBean: a teacher comment plus two rate holders,
         * here for activity and study duration.
         */
        public static class LiveStatisticBean {
            private String teacher_comment;
            private ActiveRateBean active_rate;
            private StudyDurationBean study_duration;

            public String getTeacher_comment() {
                return teacher_comment;
            }

            public void setTeacher_comment(String teacher_comment) {
                this.teacher_comment = teacher_comment;
            }

            public ActiveRateBean getActive_rate() {
                return active_rate;
            }

            public void setActive_rate(ActiveRateBean active_rate) {
                this.active_rate = active_rate;
            }

            public StudyDurationBean getStudy_duration() {
                return study_duration;
            }

            public void setStudy_duration(StudyDurationBean study_duration) {
                this.study_duration = study_duration;
            }

            /**
             * Mirrors the other rate beans field for field, including string average and personal
             * beside int percentages.
             */
            public static class ActiveRateBean {
                private int rank;
                private String average;
                private String personal;
                private int personal_percent;
                private int average_percent;
                private int leading_percent;

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getAverage() {
                    return average;
                }

                public void setAverage(String average) {
                    this.average = average;
                }

                public String getPersonal() {
                    return personal;
                }

                public void setPersonal(String personal) {
                    this.personal = personal;
                }

                public int getPersonal_percent() {
                    return personal_percent;
                }

                public void setPersonal_percent(int personal_percent) {
                    this.personal_percent = personal_percent;
                }

                public int getAverage_percent() {
                    return average_percent;
                }

                public void setAverage_percent(int average_percent) {
                    this.average_percent = average_percent;
                }

                public int getLeading_percent() {
                    return leading_percent;
                }

                public void setLeading_percent(int leading_percent) {
                    this.leading_percent = leading_percent;
                }
            }

            /**
             * The duration values are held in the average and personal strings; no unit is set or
             * converted here.
             */
            public static class StudyDurationBean {
                /**
                 * An int like the other ranks, so 0 is also what an unset rank reads as.
                 */
                private int rank;
                private String average;
                private String personal;
                private int personal_percent;
                private int average_percent;
                private int leading_percent;

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getAverage() {
                    return average;
                }

                public void setAverage(String average) {
                    this.average = average;
                }

                public String getPersonal() {
                    return personal;
                }

                public void setPersonal(String personal) {
                    this.personal = personal;
                }

                public int getPersonal_percent() {
                    return personal_percent;
                }

                public void setPersonal_percent(int personal_percent) {
                    this.personal_percent = personal_percent;
                }

                public int getAverage_percent() {
                    return average_percent;
                }

                public void setAverage_percent(int average_percent) {
                    this.average_percent = average_percent;
                }

                public int getLeading_percent() {
                    return leading_percent;
                }

                public void setLeading_percent(int leading_percent) {
                    this.leading_percent = leading_percent;
                }
            }
        }

        /**
         * student_id is a string, unlike the int ranks and action_type elsewhere in this report.
         */
        public static class StudentInfoBean {
            private String student_avatar;
            private String student_id;
            private String student_level;
            /**
             * Stored separately from student_level; nothing here keeps the level and its image in
             * agreement.
             */
            private String student_level_image;
            private String student_name;

            public String getStudent_avatar() {
                return student_avatar;
            }

            public void setStudent_avatar(String student_avatar) {
                this.student_avatar = student_avatar;
            }

            public String getStudent_id() {
                return student_id;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public String getStudent_level() {
                return student_level;
            }

            public void setStudent_level(String student_level) {
                this.student_level = student_level;
            }

            public String getStudent_level_image() {
                return student_level_image;
            }

            public void setStudent_level_image(String student_level_image) {
                this.student_level_image = student_level_image;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }
        }

        /**
         * One entry of DataBean's action list; entries are kept in whatever order the list was
         * given.
         */
        public static class StudentActionRecordBean {
            private String action_message;
            /**
             * A plain int code with no constants or checks here, so callers decide what each value
             * means, and an unset value reads as 0.
             */
            private int action_type;
            /**
             * A string that is never parsed, so sorting by it compares text, not time.
             */
            private String timestamp;

            public String getAction_message() {
                return action_message;
            }

            public void setAction_message(String action_message) {
                this.action_message = action_message;
            }

            public int getAction_type() {
                return action_type;
            }

            public void setAction_type(int action_type) {
                this.action_type = action_type;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
