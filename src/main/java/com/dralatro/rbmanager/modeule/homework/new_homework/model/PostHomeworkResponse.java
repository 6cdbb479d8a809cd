/*
 * Reply to posting a homework: an integer status plus data.is_merge, an integer flag. data may be
 * null when the reply leaves it out.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class PostHomeworkResponse {
    private PostHomeworkResponse.DataBean data;
    private int status;

    public PostHomeworkResponse.DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int is_merge;

        public int getIs_merge() {
            return is_merge;
        }
    }
}
