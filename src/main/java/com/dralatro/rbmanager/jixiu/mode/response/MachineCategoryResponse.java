/*
 * Reply holding a list of categories, each with an int id, an image string and a name, beside the
 * int errno and ok fields.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

import java.util.List;

public class MachineCategoryResponse {
    /**
     * Stays null unless a parser fills it, since nothing here sets it, so callers should check it
     * before iterating.
     */
    private List<MachineCategoryResponse.DataBean> data;
    private int errno;
    private int ok;

    public List<MachineCategoryResponse.DataBean> getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }

    public static class DataBean {
        private int id;
        private String image;
        private String name;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
