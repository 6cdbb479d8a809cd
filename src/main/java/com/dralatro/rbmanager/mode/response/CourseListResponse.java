/*
 * Holds one page of a course list reply: errno/errmsg, a page number and a list of entries, each
 * with course and video ids, cover, teacher and title strings.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class CourseListResponse {
    private List<CourseListResponse.DataBean> data;
    private String errmsg;
    private int errno;
    /**
     * page is returned as given; nothing here checks it against the size of the list.
     */
    private int page;

    public List<CourseListResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getPage() {
        return page;
    }

    public static class DataBean {
        private String ali_vid;
        /**
         * collect and play are Strings here, while CourseDetailResponse holds collect as an int,
         * so values from the two replies need converting before they can be compared.
         */
        private String collect;
        private int course_id;
        private String cover_url;
        private String play;
        private String teacher;
        private String title;
        private int video_id;
        private String video_title;

        public String getAli_vid() {
            return ali_vid;
        }

        public String getCollect() {
            return collect;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getPlay() {
            return play;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_title() {
            return video_title;
        }
    }
}
