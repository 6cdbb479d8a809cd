/*
 * Holds a weekly report reply whose data block carries a list of lessons. Each lesson gives a
 * course title, lesson id and name, live start string, subject name, teacher and an attendance
 * int.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class WeeklyReportResponse {
    private WeeklyReportResponse.DataBean data;
    private String errmsg;
    private int errno;

    public WeeklyReportResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        /**
         * The getter returns this list as it is, so it is null if it was never filled.
         */
        private List<WeeklyReportResponse.DataBean.LessonListBean> lesson_list;

        public List<WeeklyReportResponse.DataBean.LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public static class LessonListBean {
            /**
             * An int rather than a boolean, and what each value means is not defined here.
             */
            private int attendance;
            private String course_title;
            private String lesson_id;
            private String lesson_name;
            /**
             * Kept as raw text; no conversion to a time happens in this class.
             */
            private String live_start;
            private String subject_name;
            private String teacher;

            public int getAttendance() {
                return attendance;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getLive_start() {
                return live_start;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTeacher() {
                return teacher;
            }
        }
    }
}
