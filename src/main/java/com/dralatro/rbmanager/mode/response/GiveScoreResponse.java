/*
 * Holds an error number, an error message and a DataBean with a credit value, and turns itself
 * into JSON through Gson in toString.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.Gson;

public class GiveScoreResponse {
    private GiveScoreResponse.DataBean data;
    private String errmsg;
    private int errno;

    public GiveScoreResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int credit;

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // Builds a new Gson on each call; by default Gson leaves null fields, such as a missing
        // data or errmsg, out of the output.
        return new Gson().toJson(this);
    }
}
