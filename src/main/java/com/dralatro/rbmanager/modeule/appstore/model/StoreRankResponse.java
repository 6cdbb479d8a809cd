/*
 * Holds the reply for a store ranking: an errno/errmsg envelope around a list of Items. Each Item
 * gives one app's id, name, logo and download count.
 */
package com.dralatro.rbmanager.modeule.appstore.model;

import java.util.List;

public class StoreRankResponse {
    private List<StoreRankResponse.Item> data;
    private String errmsg;
    private int errno;

    public List<StoreRankResponse.Item> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class Item {
        private String appName;
        private String downCount;
        /**
         * The id is a String here, unlike the int joyId of the other store models, so it is passed
         * on as text.
         */
        private String id;
        private String logo;

        public String getAppName() {
            return appName;
        }

        public String getDownCount() {
            return downCount;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }
    }
}
