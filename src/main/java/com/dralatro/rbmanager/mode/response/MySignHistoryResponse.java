/*
 * Holds a sign history reply: an error number and message, a list of day numbers, and the int
 * fields consummate, daily_mark, share, video and view, all read through getters. The days list
 * holds boxed Integer values, so an element, or the list itself, can be null.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class MySignHistoryResponse {
    private int consummate;
    private int daily_mark;
    private List<Integer> days;
    private String errmsg;
    private int errno;
    private int share;
    private int video;
    private int view;

    public int getConsummate() {
        return consummate;
    }

    public int getDaily_mark() {
        return daily_mark;
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getShare() {
        return share;
    }

    public int getVideo() {
        return video;
    }

    public int getView() {
        return view;
    }
}
