/*
 * Holds books split into five groups, keyed "1" to "5", alongside an int type and the usual error
 * number and message. Gson's SerializedName binds each numeric key to its _$n field, since a Java
 * field name cannot be a bare digit. All five group types are empty subclasses of ItemBean. So
 * every book in every group has the same cover, id, name, source, stage, subject and semester
 * fields.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookGroupedModel {
    private BookGroupedModel.DataBean data;
    private String errmsg;
    private int errno;

    public BookGroupedModel.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private int type;
        /**
         * Without this annotation Gson would look for a key named "_$1" instead, and this group
         * would stay null.
         */
        @SerializedName("1")
        private List<_$1Bean> _$1;
        @SerializedName("2")
        private List<_$2Bean> _$2;
        @SerializedName("3")
        private List<_$3Bean> _$3;
        @SerializedName("4")
        private List<_$4Bean> _$4;
        @SerializedName("5")
        private List<_$5Bean> _$5;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<_$1Bean> get_$1() {
            return _$1;
        }

        public void set_$1(List<_$1Bean> _$1) {
            this._$1 = _$1;
        }

        public List<_$2Bean> get_$2() {
            return _$2;
        }

        public void set_$2(List<_$2Bean> _$2) {
            this._$2 = _$2;
        }

        public List<_$3Bean> get_$3() {
            return _$3;
        }

        public void set_$3(List<_$3Bean> _$3) {
            this._$3 = _$3;
        }

        public List<_$4Bean> get_$4() {
            return _$4;
        }

        public void set_$4(List<_$4Bean> _$4) {
            this._$4 = _$4;
        }

        public List<_$5Bean> get_$5() {
            return _$5;
        }

        public void set_$5(List<_$5Bean> _$5) {
            this._$5 = _$5;
        }

        /** One book of a group; the five groups share its fields. */
        public static class ItemBean {
            private String cover;
            /**
             * A long, matching the long ids used by the book and section models in this package.
             */
            private long id;
            private String name;
            private int source;
            private int stage;
            private int subject;
            private int semester;

            public String getCover() {
                return cover;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSource() {
                return source;
            }

            public int getStage() {
                return stage;
            }

            public int getSubject() {
                return subject;
            }

            public int getSemester() {
                return semester;
            }
        }

        /**
         * Empty subclass: it adds nothing, so a _$1Bean is an ItemBean in all but type. The same
         * holds for the four classes below.
         */
        public static class _$1Bean extends ItemBean {
        }

        public static class _$2Bean extends ItemBean {
        }

        public static class _$3Bean extends ItemBean {
        }

        public static class _$4Bean extends ItemBean {
        }

        public static class _$5Bean extends ItemBean {
        }
    }
}
