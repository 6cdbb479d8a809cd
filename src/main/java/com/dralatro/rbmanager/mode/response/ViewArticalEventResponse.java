/*
 * Holds a reply that carries an error code, an error message and an integer score, in the shape of
 * the sample above. It has only plain fields with getters and setters and no other logic.
 */
package com.dralatro.rbmanager.mode.response;

//        {
//        "errno": 0,
//        "errmsg": "",
//        "score": 100
//        }


public class ViewArticalEventResponse {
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
