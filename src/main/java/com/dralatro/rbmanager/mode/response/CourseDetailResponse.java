/*
 * Holds one course's detail reply: status and a collect int at the top, then a DataBean with
 * title, description, a course_play int, a video_count string and a list of videos. Each video
 * carries two ids, a duration, a video_play int and title and description strings. Callers reach
 * the videos through getData().getVideos(), and either step can return null.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class CourseDetailResponse {
    private int collect;
    private CourseDetailResponse.DataBean data;
    private String errmsg;
    private int errno;

    public int getCollect() {
        return collect;
    }

    public CourseDetailResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int course_play;
        private String description;
        private String title;
        /**
         * video_count is a String, not an int, so it must be parsed before any arithmetic; nothing
         * here keeps it in step with the size of videos.
         */
        private String video_count;
        private List<CourseDetailResponse.DataBean.VideosBean> videos;

        public int getCourse_play() {
            return course_play;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_count() {
            return video_count;
        }

        public List<CourseDetailResponse.DataBean.VideosBean> getVideos() {
            return videos;
        }

        /**
         * video_id is a numeric id and ali_vid a separate string id; both are returned unchanged.
         */
        public static class VideosBean {
            private String ali_vid;
            private String video_description;
            private int video_duration;
            private int video_id;
            private int video_play;
            private String video_title;

            public String getAli_vid() {
                return ali_vid;
            }

            public String getVideo_description() {
                return video_description;
            }

            public int getVideo_duration() {
                return video_duration;
            }

            public int getVideo_id() {
                return video_id;
            }

            public int getVideo_play() {
                return video_play;
            }

            public String getVideo_title() {
                return video_title;
            }
        }
    }
}
