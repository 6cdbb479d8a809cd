package com.dralatro.rbmanager.mode.response;

import java.util.List;

/**
 * Holds one page of comment groups plus the reply's error number, error message and page number.
 * Each group carries an activity tag id, an activity name and its own list of comments. Each
 * comment holds only a content string, so reaching one comment's text takes getData, then
 * getComments on a group, then getContent on an item.
 */
public class MyCommentsResponse {
    private List<MyCommentsResponse.DataBean> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<MyCommentsResponse.DataBean> getData() {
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
        private int activity_tag_id;
        private String activity_name;
        private List<MyCommentsResponse.DataBean.CommentsBean> comments;

        public int getActivity_tag_id() {
            return activity_tag_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public List<MyCommentsResponse.DataBean.CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
