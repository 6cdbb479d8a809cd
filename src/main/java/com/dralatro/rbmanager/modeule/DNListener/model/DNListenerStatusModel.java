package com.dralatro.rbmanager.modeule.DNListener.model;

import com.google.gson.Gson;

public class DNListenerStatusModel {
    private DNListenerStatusModel.DataBean data;
    private String errmsg;
    private int errno;

    public DNListenerStatusModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
