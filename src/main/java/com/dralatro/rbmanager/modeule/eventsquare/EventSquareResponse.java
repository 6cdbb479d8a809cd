/*
 * Parses a list of event cards in an errno/errmsg/data envelope. Each card carries a name, text,
 * cover image, link, a price with its type code, a start value, a hot flag and a status. Only
 * getters exist, so absent fields stay null or 0, and getData() returns null rather than an empty
 * list when no list was set.
 */
package com.dralatro.rbmanager.modeule.eventsquare;

import java.util.List;

public class EventSquareResponse {
    private List<EventSquareResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<EventSquareResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private String content;
        private String cover;
        private int is_hot;
        private String link;
        private String name;
        /**
         * price is a float, so values such as 0.1 are not exact; format it for display rather than
         * comparing it for equality.
         */
        private float price;
        private int price_type;
        private long start;
        private int status;

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getPrice_type() {
            return price_type;
        }

        public long getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }
    }
}
