/*
 * Holds one page of collected entries plus the reply's error number, error message and page
 * number. Each entry carries an id, a title, a cover url and a type number. It also has video
 * fields: a numeric video_id, a string ali_vid and a video title. All values are read-only through
 * getters, and none of the classes here is Parcelable.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class MyCollectResponse {
    private List<MyCollectResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<MyCollectResponse.DataBean> getData() {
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
        private String cover_url;
        private int id;
        private String title;
        private int type;
        private int video_id;
        private String video_title;

        public String getAli_vid() {
            return ali_vid;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_title() {
            return video_title;
        }
    }
}
