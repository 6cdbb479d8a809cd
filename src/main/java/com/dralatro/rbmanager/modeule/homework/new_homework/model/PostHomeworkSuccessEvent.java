/*
 * Holds an int merge flag for a successful homework post; its getter is named isIs_merge but
 * returns an int.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class PostHomeworkSuccessEvent {

    private int is_merge;//是否合并
    public PostHomeworkSuccessEvent(int is_merge) {
        this.is_merge = is_merge;
    }

    public int isIs_merge() {
        return is_merge;
    }

    public void setIs_merge(int is_merge) {
        this.is_merge = is_merge;
    }
}
