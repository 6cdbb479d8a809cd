/*
 * Holds one page of user messages: a list of DataBeanX entries plus the page number, error number
 * and message. Each entry has a title, description, creation-time string, id, type and read flag,
 * and a nested DataBean of string fields such as names, device identifiers, three keywords, a
 * remark and a web address. The read flag is the only field with a setter, so a caller can mark an
 * entry read in place without rebuilding it.
 */
package com.dralatro.rbmanager.mode.response;

import java.util.List;

public class UserMessageResponse {
    private List<UserMessageResponse.DataBeanX> data;
    private String errmsg;
    private int errno;
    private int page;

    public List<UserMessageResponse.DataBeanX> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getPage() {
        return page;
    }

    public static class DataBeanX {
        private String created_at;
        private UserMessageResponse.DataBeanX.DataBean data;
        private String description;
        private int id;
        /**
         * An int flag, not a boolean, and the values it takes are not defined in this class.
         */
        private int readed;
        private String title;
        private int type;

        public String getCreated_at() {
            return created_at;
        }

        public UserMessageResponse.DataBeanX.DataBean getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getReaded() {
            return readed;
        }

        /**
         * Changes only this object's copy; nothing in this class sends the change anywhere.
         */
        public void setReaded(int readed) {
            this.readed = readed;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * All ten fields are strings with getters only, and any field never assigned stays null.
         */
        public static class DataBean {
            private String first;
            private String imei;
            private String keyword1;
            private String keyword2;
            private String keyword3;
            private String model;
            private String real_name;
            private String remark;
            private String user_name;
            private String web_uri;

            public String getFirst() {
                return first;
            }

            public String getImei() {
                return imei;
            }

            public String getKeyword1() {
                return keyword1;
            }

            public String getKeyword2() {
                return keyword2;
            }

            public String getKeyword3() {
                return keyword3;
            }

            public String getModel() {
                return model;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getWeb_uri() {
                return web_uri;
            }
        }
    }
}
