/*
 * Models a reply holding errno, errmsg and a list of recommended videos, each with a course id, a
 * video id, a title, a cover and an ali_vid string. Every value is read-only.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class RecommendVideosResponse {
    private List<RecommendVideosResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<RecommendVideosResponse.DataBean> getData() {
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
         * course_id and video_id are ints, so an unset id reads as 0 and cannot be told apart from
         * a real 0, while the string fields stay null instead.
         */
        private int course_id;
        private String ali_vid;
        private int video_id;
        private String video_title;
        private String video_cover;

        public int getCourse_id() {
            return course_id;
        }

        public String getAli_vid() {
            return ali_vid;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_cover() {
            return video_cover;
        }
    }
}
