/*
 * Holds a list of course records plus the reply's error number and message. Each record has a
 * grade id and name, a semester number, a course_end number and a sub_nav list. Each sub entry
 * repeats the grade id, grade name and course_end, and adds an edition id and name plus a subject
 * id and name. Nothing here is Parcelable, and every field is getter-only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class MyCourseResponse {
    private List<MyCourseResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<MyCourseResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int course_end;
        private int grade_id;
        private String grade_name;
        private int semester;
        private List<MyCourseResponse.DataBean.SubNavBean> sub_nav;

        public int getCourse_end() {
            return course_end;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public int getSemester() {
            return semester;
        }

        public List<MyCourseResponse.DataBean.SubNavBean> getSub_nav() {
            return sub_nav;
        }

        public static class SubNavBean {
            /**
             * This is held separately from the parent record's course_end, so a sub entry can
             * carry a different value from the record it sits under.
             */
            private int course_end;
            /**
             * The edition id is a String, while the grade and subject ids are ints, so comparing
             * it with those ids needs a conversion first.
             */
            private String edition_id;
            private String edition_name;
            private int grade_id;
            private String grade_name;
            private int subject_id;
            private String subject_name;

            public int getCourse_end() {
                return course_end;
            }

            public String getEdition_id() {
                return edition_id;
            }

            public String getEdition_name() {
                return edition_name;
            }

            public int getGrade_id() {
                return grade_id;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }
        }
    }
}
