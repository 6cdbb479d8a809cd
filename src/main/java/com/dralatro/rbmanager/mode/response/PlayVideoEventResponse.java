/*
 * Holds a status number, a message string and an int score with one getter and one setter each;
 * unset values stay 0 or null.
 */
package com.dralatro.rbmanager.mode.response;

public class PlayVideoEventResponse {
    private int errno;
    private int score;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
