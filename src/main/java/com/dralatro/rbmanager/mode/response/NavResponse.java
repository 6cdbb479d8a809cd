/*
 * Holds a three-level navigation tree. A list of top nodes each has an int id, a name and a list
 * of middle nodes; each middle node has an int id, a name and a list of leaf nodes, whose ids are
 * Strings. All three node levels are Parcelable and nest through writeTypedList and
 * createTypedArrayList. Parceling a top node therefore walks the whole subtree below it, with each
 * level delegating to the next level's writeToParcel and CREATOR. Only the top node has setters.
 */
package com.dralatro.rbmanager.mode.response;

import com.google.gson.Gson;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class NavResponse {
    private List<NavResponse.DataBean> data;
    private String errmsg;
    private int errno;

    public List<NavResponse.DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean implements Parcelable {
        private List<NavResponse.DataBean.ChildBeanX> child;
        private int id;
        private String name;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // The child list is read first because writeToParcel writes it first.
            // CreateTypedArrayList hands each element to ChildBeanX.CREATOR, which in turn reads
            // that node's own leaf list.
            child = in.createTypedArrayList(NavResponse.DataBean.ChildBeanX.CREATOR);
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is written before id and name. For example, a top node with two middle
            // nodes of three leaves each puts all six leaves into the Parcel ahead of the top
            // node's own id.
            dest.writeTypedList(child);
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public List<NavResponse.DataBean.ChildBeanX> getChild() {
            return child;
        }

        public int getId() {
            return id;
        }

        /**
         * Id and name are the only node fields with setters, and only at this top level; middle
         * and leaf nodes cannot be changed after they are built.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The field name child appears at every level but holds a different element type each
         * time: ChildBeanX under a top node, and ChildBean under a ChildBeanX.
         */
        public static class ChildBeanX implements Parcelable {
            private List<NavResponse.DataBean.ChildBeanX.ChildBean> child;
            private int id;
            private String name;

            public ChildBeanX() {
            }

            protected ChildBeanX(Parcel in) {
                // Reads the leaf list first, then id and name, matching writeToParcel. Leaves have
                // no children of their own, so the nesting stops at ChildBean.
                child = in.createTypedArrayList(NavResponse.DataBean.ChildBeanX.ChildBean.CREATOR);
                id = in.readInt();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(child);
                dest.writeInt(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChildBeanX> CREATOR = new Creator<ChildBeanX>() {
                @Override
                public ChildBeanX createFromParcel(Parcel in) {
                    return new ChildBeanX(in);
                }

                @Override
                public ChildBeanX[] newArray(int size) {
                    return new ChildBeanX[size];
                }
            };

            public List<NavResponse.DataBean.ChildBeanX.ChildBean> getChild() {
                return child;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public static class ChildBean implements Parcelable {
                /**
                 * Unlike the two upper levels, a leaf id is a String, so it goes through
                 * readString and writeString rather than the int calls.
                 */
                private String id;
                private String name;

                public ChildBean() {
                }

                protected ChildBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                    @Override
                    public ChildBean createFromParcel(Parcel in) {
                        return new ChildBean(in);
                    }

                    @Override
                    public ChildBean[] newArray(int size) {
                        return new ChildBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    /** The JSON form, which is what the app stores and reads back with Gson. */
    @Override
    public String toString() {
        // Gson walks the nested child lists recursively, so the output nests arrays of nodes under
        // each node's id and name, and any null list is omitted.
        return new Gson().toJson(this);
    }
}
