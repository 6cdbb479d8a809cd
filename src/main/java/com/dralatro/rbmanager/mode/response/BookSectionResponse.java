/*
 * Models a nested reply: status, a collect int and three share strings at the top, then a DataBean
 * for the book, a list of sections, and for each section a list of videos. Callers reach a video
 * through getData, getSection and then getVideos. Any of these steps can return null if that part
 * was never filled, and the int fields read 0 in that case.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class BookSectionResponse {
    private int collect;
    private BookSectionResponse.DataBean data;
    private String errmsg;
    private int errno;
    private String share_desc;
    private String share_title;
    private String share_url;

    public int getCollect() {
        return collect;
    }

    public BookSectionResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * joined and limit_duration are raw ints returned unchanged; nothing here checks their range.
     */
    public static class DataBean {
        private String book_name;
        private int joined;
        private int limit_duration;
        private List<BookSectionResponse.DataBean.SectionBean> section;

        public String getBook_name() {
            return book_name;
        }

        public int getJoined() {
            return joined;
        }

        public int getLimit_duration() {
            return limit_duration;
        }

        public List<BookSectionResponse.DataBean.SectionBean> getSection() {
            return section;
        }

        public static class SectionBean {
            private String section_name;
            private List<BookSectionResponse.DataBean.SectionBean.VideosBean> videos;

            public String getSection_name() {
                return section_name;
            }

            public List<BookSectionResponse.DataBean.SectionBean.VideosBean> getVideos() {
                return videos;
            }

            /**
             * vid is a numeric id and ali_vid a separate string id, and both are returned exactly
             * as stored.
             */
            public static class VideosBean {
                private String ali_vid;
                private int vid;
                private int video_duration;
                private String video_name;

                public String getAli_vid() {
                    return ali_vid;
                }

                public int getVid() {
                    return vid;
                }

                public int getVideo_duration() {
                    return video_duration;
                }

                public String getVideo_name() {
                    return video_name;
                }
            }
        }
    }
}
