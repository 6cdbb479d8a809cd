/*
 * Reply for a homework plan. data holds the homework entries, a notify_status and a start_time,
 * with errmsg and status beside it. Each HomeworkBean is Parcelable so one entry can be passed to
 * another screen, and its parcel nests CommentsBean items and a TypeBean through their own
 * CREATORs. Every parcel constructor must read its fields in the same order, with the matching
 * kind of call, as its writeToParcel writes them; a mismatch shifts every later field.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class NewPlanListResponse {
    private NewPlanListResponse.DataBean data;
    private String errmsg;
    private int status;

    public NewPlanListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<NewPlanListResponse.DataBean.HomeworkBean> homework;
        private int notify_status;
        /**
         * Held as an int, so values go up to 2147483647; this code does not fix the unit.
         */
        private int start_time;

        public List<NewPlanListResponse.DataBean.HomeworkBean> getHomework() {
            return homework;
        }

        public int getNotify_status() {
            return notify_status;
        }

        public int getStart_time() {
            return start_time;
        }

        /**
         * One homework entry. comments, photos and type may each be null, and each null survives
         * the parcel round trip as null.
         */
        public static class HomeworkBean implements Parcelable {
            private List<NewPlanListResponse.DataBean.HomeworkBean.CommentsBean> comments;
            private String content;
            private int duration;
            private int id;
            private List<String> photos;
            private int source;
            private int start_time;
            private int status;
            private int subject;
            private int suggest_duration;
            private NewPlanListResponse.DataBean.HomeworkBean.TypeBean type;

            /**
             * No-arg constructor for mappers and for code that builds an entry through the
             * setters.
             */
            public HomeworkBean() {
            }

            protected HomeworkBean(Parcel in) {
                // Read order: comments, content, duration, id, photos, source, start_time, status,
                // subject, suggest_duration, type. This is exactly the write order below; changing
                // one side without the other corrupts every later field.
                comments = in.createTypedArrayList(NewPlanListResponse.DataBean.HomeworkBean.CommentsBean.CREATOR);
                content = in.readString();
                duration = in.readInt();
                id = in.readInt();
                photos = in.createStringArrayList();
                source = in.readInt();
                start_time = in.readInt();
                status = in.readInt();
                subject = in.readInt();
                suggest_duration = in.readInt();
                // writeParcelable stored TypeBean's class name ahead of its fields. Passing this
                // class's loader lets readParcelable resolve that app class and find its CREATOR.
                type = in.readParcelable(NewPlanListResponse.DataBean.HomeworkBean.TypeBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList stores each comment without its class name, so the reader must
                // use CommentsBean.CREATOR. A null list is written as length -1 and read back as
                // null.
                dest.writeTypedList(comments);
                dest.writeString(content);
                dest.writeInt(duration);
                dest.writeInt(id);
                // Keeps element order and null strings; a null list comes back as null from
                // createStringArrayList.
                dest.writeStringList(photos);
                dest.writeInt(source);
                dest.writeInt(start_time);
                dest.writeInt(status);
                dest.writeInt(subject);
                dest.writeInt(suggest_duration);
                // Unlike the typed list, this records the class name before TypeBean's fields,
                // which is why the reader needs a class loader. flags are passed through
                // unchanged.
                dest.writeParcelable(type, flags);
            }

            @Override
            public int describeContents() {
                // 0 because no part of an entry holds file descriptors.
                return 0;
            }

            /**
             * Android finds this static field by name to rebuild entries, for example when a
             * HomeworkBean is read back from an Intent extra or a Bundle.
             */
            public static final Creator<HomeworkBean> CREATOR = new Creator<HomeworkBean>() {
                @Override
                public HomeworkBean createFromParcel(Parcel in) {
                    return new HomeworkBean(in);
                }

                @Override
                public HomeworkBean[] newArray(int size) {
                    return new HomeworkBean[size];
                }
            };

            /**
             * Returns the field itself, not a copy.
             */
            public List<NewPlanListResponse.DataBean.HomeworkBean.CommentsBean> getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            /**
             * content, id, subject and type are the only fields with setters. A locally built
             * entry can fill just these four, and the rest keep their defaults of 0 or null.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public int getDuration() {
                return duration;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public int getSource() {
                return source;
            }

            public int getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            public int getSubject() {
                return subject;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public int getSuggest_duration() {
                return suggest_duration;
            }

            public NewPlanListResponse.DataBean.HomeworkBean.TypeBean getType() {
                return type;
            }

            public void setType(NewPlanListResponse.DataBean.HomeworkBean.TypeBean type) {
                this.type = type;
            }

            /**
             * A comment attached to a homework: its text plus an integer type, written to the
             * parcel as comment then type.
             */
            public static class CommentsBean implements Parcelable {
                private String comment;
                private int type;

                public CommentsBean() {
                }

                /**
                 * Reads comment then type, in the same order writeToParcel writes them.
                 */
                protected CommentsBean(Parcel in) {
                    comment = in.readString();
                    type = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(comment);
                    dest.writeInt(type);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by HomeworkBean's createTypedArrayList to rebuild each comment, since typed
                 * lists carry no class names.
                 */
                public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
                    @Override
                    public CommentsBean createFromParcel(Parcel in) {
                        return new CommentsBean(in);
                    }

                    @Override
                    public CommentsBean[] newArray(int size) {
                        return new CommentsBean[size];
                    }
                };

                public String getComment() {
                    return comment;
                }

                public int getType() {
                    return type;
                }
            }

            /**
             * The homework's type, with an id and name shaped like HomeworkTypeResponse's list
             * entries. It is written as id then name and read back through readParcelable, so its
             * class name travels with it.
             */
            public static class TypeBean implements Parcelable {
                private int id;
                private String name;

                public TypeBean() {
                }

                protected TypeBean(Parcel in) {
                    id = in.readInt();
                    name = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * readParcelable reaches this field by reflection after reading the stored class
                 * name.
                 */
                public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
                    @Override
                    public TypeBean createFromParcel(Parcel in) {
                        return new TypeBean(in);
                    }

                    @Override
                    public TypeBean[] newArray(int size) {
                        return new TypeBean[size];
                    }
                };

                public int getId() {
                    return id;
                }

                /**
                 * Setters let a caller build a TypeBean locally and attach it with
                 * HomeworkBean.setType.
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
            }
        }
    }
}
