/*
 * Holds a homework list in an errno/errmsg/data envelope. Each HomeWorkBean has text, times,
 * pictures, audio and video lists of HwFileModel, and homework_plan, a list of PlanBean tasks.
 * Both beans implement Parcelable, so they can be put in Intents and Bundles. Each writes its
 * fields in a fixed order that its Parcel constructor reads back in the same order. PlanBean also
 * has setters and an edit flag, so code can change a plan and parcel it again.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ParentListResponse {
    private ParentListResponse.DataBean data;
    private String errmsg;
    private int errno;

    public ParentListResponse.DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public static class DataBean {
        private List<ParentListResponse.HomeWorkBean> homework_list;

        public List<ParentListResponse.HomeWorkBean> getHomework_list() {
            return homework_list;
        }
    }

    /**
     * Field order in writeToParcel and in the Parcel constructor must match exactly. A new field
     * goes at the same place in both, or every later value is read from the wrong bytes.
     */
    public static class HomeWorkBean implements Parcelable {
        /**
         * audio_list holds file models while audios is a separate String; both are parceled, and
         * nothing keeps them in step.
         */
        private List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> audio_list;
        private String audios;
        private String content;
        private long end_time;
        private List<ParentListResponse.PlanBean> homework_plan;
        private int id;
        private List<String> pictures;
        private String plan_date;
        private String result_type;
        private long start_time;
        private String title;
        private List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> video_list;
        private String videos;

        /**
         * Leaves every field null or 0; the Parcel constructor below is the other way to build
         * one.
         */
        public HomeWorkBean() {
        }

        protected HomeWorkBean(Parcel in) {
            // createTypedArrayList returns null when a null list was written, so a null list comes
            // back null rather than empty.
            audio_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.homework.model.HwFileModel.CREATOR);
            audios = in.readString();
            content = in.readString();
            end_time = in.readLong();
            // Each nested plan is rebuilt through PlanBean.CREATOR, which reads the plan,
            // including its task, in PlanBean's own order.
            homework_plan = in.createTypedArrayList(ParentListResponse.PlanBean.CREATOR);
            id = in.readInt();
            // Pairs with writeStringList below; a null pictures list also comes back null.
            pictures = in.createStringArrayList();
            plan_date = in.readString();
            result_type = in.readString();
            start_time = in.readLong();
            title = in.readString();
            video_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.homework.model.HwFileModel.CREATOR);
            videos = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes each HwFileModel without its class name, which is why the
            // reader must name HwFileModel.CREATOR.
            dest.writeTypedList(audio_list);
            dest.writeString(audios);
            dest.writeString(content);
            dest.writeLong(end_time);
            dest.writeTypedList(homework_plan);
            dest.writeInt(id);
            dest.writeStringList(pictures);
            dest.writeString(plan_date);
            dest.writeString(result_type);
            dest.writeLong(start_time);
            dest.writeString(title);
            dest.writeTypedList(video_list);
            dest.writeString(videos);
        }

        @Override
        public int describeContents() {
            // 0 means the parceled contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks this field up by name when unparceling a HomeWorkBean, so it must stay
         * public static final and be named CREATOR.
         */
        public static final Creator<HomeWorkBean> CREATOR = new Creator<HomeWorkBean>() {
            @Override
            public HomeWorkBean createFromParcel(Parcel in) {
                return new HomeWorkBean(in);
            }

            @Override
            public HomeWorkBean[] newArray(int size) {
                return new HomeWorkBean[size];
            }
        };

        public List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getAudio_list() {
            return audio_list;
        }

        public String getAudios() {
            return audios;
        }

        public String getContent() {
            return content;
        }

        public long getEnd_time() {
            return end_time;
        }

        public List<ParentListResponse.PlanBean> getHomework_plan() {
            return homework_plan;
        }

        public int getId() {
            return id;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getPlan_date() {
            return plan_date;
        }

        public String getResult_type() {
            return result_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getVideo_list() {
            return video_list;
        }

        public String getVideos() {
            return videos;
        }
    }

    /**
     * One task of a homework plan: serial number, task, durations, times, remark and media, plus
     * an edit flag that is parceled with the rest. Unlike HomeWorkBean it has setters, and audios,
     * start_time and videos have setters but no getters.
     */
    public static class PlanBean implements Parcelable {
        private List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> audio_list;
        private long end_time;
        private int id;
        private int min_duration;
        private List<String> pictures;
        private String remark;
        private int serial_id;
        /**
         * task is written with writeParcelable, which records its class name, so the reader passes
         * TaskBean's class loader.
         */
        private TaskBean task;
        private int task_duration;
        private List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> video_list;
        /**
         * Being a boolean, edit is parceled as one byte: 1 for true, 0 for false.
         */
        private boolean edit;
        private String audios;
        private long start_time;
        private String videos;

        public PlanBean() {
        }

        protected PlanBean(Parcel in) {
            audio_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.homework.model.HwFileModel.CREATOR);
            end_time = in.readLong();
            id = in.readInt();
            min_duration = in.readInt();
            pictures = in.createStringArrayList();
            remark = in.readString();
            serial_id = in.readInt();
            // readParcelable returns null for a task that was written as null, so a plan without a
            // task survives the round trip.
            task = in.readParcelable(TaskBean.class.getClassLoader());
            task_duration = in.readInt();
            video_list = in.createTypedArrayList(com.dralatro.rbmanager.modeule.homework.model.HwFileModel.CREATOR);
            // Any non-zero byte reads back as true, and writeByte below writes only 1 or 0.
            edit = in.readByte() != 0;
            audios = in.readString();
            start_time = in.readLong();
            videos = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(audio_list);
            dest.writeLong(end_time);
            dest.writeInt(id);
            dest.writeInt(min_duration);
            dest.writeStringList(pictures);
            dest.writeString(remark);
            dest.writeInt(serial_id);
            // The flags are passed on, so TaskBean gets the same write flags as this bean.
            dest.writeParcelable(task, flags);
            dest.writeInt(task_duration);
            dest.writeTypedList(video_list);
            dest.writeByte((byte) (edit ? 1 : 0));
            dest.writeString(audios);
            dest.writeLong(start_time);
            dest.writeString(videos);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The same rule as HomeWorkBean.CREATOR applies: Android finds it by this exact name.
         */
        public static final Creator<PlanBean> CREATOR = new Creator<PlanBean>() {
            @Override
            public PlanBean createFromParcel(Parcel in) {
                return new PlanBean(in);
            }

            @Override
            public PlanBean[] newArray(int size) {
                return new PlanBean[size];
            }
        };

        public List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getAudio_list() {
            return audio_list;
        }

        /**
         * The setters store the given list reference itself, so later changes to the caller's list
         * show up here too.
         */
        public void setAudio_list(List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> audio_list) {
            this.audio_list = audio_list;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMin_duration() {
            return min_duration;
        }

        public void setMin_duration(int min_duration) {
            this.min_duration = min_duration;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSerial_id() {
            return serial_id;
        }

        public void setSerial_id(int serial_id) {
            this.serial_id = serial_id;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public int getTask_duration() {
            return task_duration;
        }

        public void setTask_duration(int task_duration) {
            this.task_duration = task_duration;
        }

        public List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<com.dralatro.rbmanager.modeule.homework.model.HwFileModel> video_list) {
            this.video_list = video_list;
        }

        public boolean isEdit() {
            return edit;
        }

        /**
         * Setting edit changes only this object, and the value travels with it when the plan is
         * parceled.
         */
        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        /**
         * audios, start_time and videos have no getter here, so once set they are read only by
         * writeToParcel.
         */
        public void setAudios(String audios) {
            this.audios = audios;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }
    }
}
