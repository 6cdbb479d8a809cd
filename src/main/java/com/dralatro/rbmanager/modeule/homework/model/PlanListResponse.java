/*
 * Models the server reply for a plan list: an errno and errmsg status pair wrapped around a
 * DataBean payload, which holds a focus mode, the most recent plan and the list of plans. Each
 * PlanBean nests its task, an evaluation and a list of result files, and each result file can
 * carry HwFileModel audio entries. Every nested bean except DataBean is Parcelable, writing and
 * reading its fields in one mirrored, fixed order so the beans can be passed between Android
 * components. Getters and setters add no logic.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class PlanListResponse {

    /**
     * Stays null until set, so callers need a null check before chaining into
     * getData().getPlan_list().
     */
    private DataBean data;
    /**
     * errno and errmsg carry the reply status, and nothing in this class interprets either of
     * them.
     */
    private int errno;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "PlanListBean{" +
                "data=" + data +
                ", errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    /**
     * Holds the payload of focus mode, recent plan and plan list. It is not Parcelable, so only
     * its RecentBean and PlanBean members can be parcelled on their own.
     */
    public static class DataBean {

        private int focus_mode;
        private RecentBean recent_plan;
        /**
         * Package-private, so code in this package can reach the list without the getter.
         */
        List<PlanBean> plan_list;

        public List<PlanBean> getPlan_list() {
            return plan_list;
        }

        public void setPlan_list(List<PlanBean> plan_list) {
            this.plan_list = plan_list;
        }

        public RecentBean getRecent_plan() {
            return recent_plan;
        }

        public void setRecent_plan(RecentBean recent_plan) {
            this.recent_plan = recent_plan;
        }

        public int getFocus_mode() {
            return focus_mode;
        }

        public void setFocus_mode(int focus_mode) {
            this.focus_mode = focus_mode;
        }

        /**
         * Prints only plan_list, so focus_mode and recent_plan are left out of the log text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "plan_list=" + plan_list +
                    '}';
        }
    }

    /**
     * Summarises the latest plan: its id, total and finished plan counts, total duration, status,
     * subject and task name. It has a public no-argument constructor for plain creation and a
     * public Parcel constructor that CREATOR calls.
     */
    public static class RecentBean implements Parcelable {

        private int plan_id;
        private int total_plan;
        private int finished_plan;
        private int total_duration;
        private int plan_status;
        private String subject;
        private String task_name;

        public RecentBean() {
        }

        /**
         * Reads five ints and then two strings, mirroring writeToParcel. Both sides must stay in
         * step, or every later field gets a shifted value.
         */
        public RecentBean(Parcel in) {
            plan_id = in.readInt();
            total_plan = in.readInt();
            finished_plan = in.readInt();
            total_duration = in.readInt();
            plan_status = in.readInt();
            subject = in.readString();
            task_name = in.readString();
        }

        /**
         * writeString records null and readString returns it, so a null subject or task_name
         * survives the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(plan_id);
            dest.writeInt(total_plan);
            dest.writeInt(finished_plan);
            dest.writeInt(total_duration);
            dest.writeInt(plan_status);
            dest.writeString(subject);
            dest.writeString(task_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel.readParcelable looks up this static field by name, so removing or renaming it
         * breaks unparcelling of RecentBean values.
         */
        public static final Creator<RecentBean> CREATOR = new Creator<RecentBean>() {
            @Override
            public RecentBean createFromParcel(Parcel in) {
                return new RecentBean(in);
            }

            @Override
            public RecentBean[] newArray(int size) {
                return new RecentBean[size];
            }
        };

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getTotal_plan() {
            return total_plan;
        }

        public void setTotal_plan(int total_plan) {
            this.total_plan = total_plan;
        }

        public int getFinished_plan() {
            return finished_plan;
        }

        public void setFinished_plan(int finished_plan) {
            this.finished_plan = finished_plan;
        }

        public int getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(int total_duration) {
            this.total_duration = total_duration;
        }

        public int getPlan_status() {
            return plan_status;
        }

        public void setPlan_status(int plan_status) {
            this.plan_status = plan_status;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        @Override
        public String toString() {
            return "RecentBean{" +
                    "plan_id=" + plan_id +
                    ", total_plan=" + total_plan +
                    ", finished_plan=" + finished_plan +
                    ", total_duration=" + total_duration +
                    ", plan_status=" + plan_status +
                    ", subject='" + subject + '\'' +
                    ", task_name='" + task_name + '\'' +
                    '}';
        }
    }

    /**
     * Represents one plan entry: its task and evaluation, status, scheduled and used durations,
     * date, submitted result files, homework id, submit time, arrays of picture, audio and video
     * strings, a remark and an encourage value. Its only constructor is the protected Parcel one,
     * so only code in this package or a subclass can call new on it, and other code goes through
     * CREATOR.
     */
    public static class PlanBean implements Parcelable {

        private int id;
        private TaskBean task;
        private EvaluateBean evaluate;
        private int plan_status;
        private int task_duration;
        private int use_duration;
        private String plan_date;
        private List<ResultFileBean> result_file;
        private int homework_id;
        /**
         * This is the only long field, and writeLong keeps all 64 bits of it.
         */
        private long submit_time;
        /**
         * These are arrays, not lists, so toString prints them with Arrays.toString, because an
         * array's own toString shows only a type and a hash.
         */
        private String[] pictures;
        private String[] audios;
        private String[] videos;
        private String remark;
        private int encourage;


        /**
         * The order here must match writeToParcel exactly: int, two parcelables, three ints,
         * string, typed list, int, long, three string arrays, string, int. task and evaluate are
         * read through their own class loaders and creators, so TaskBean and EvaluateBean must
         * stay Parcelable.
         */
        protected PlanBean(Parcel in) {
            id = in.readInt();
            task = in.readParcelable(TaskBean.class.getClassLoader());
            evaluate = in.readParcelable(EvaluateBean.class.getClassLoader());
            plan_status = in.readInt();
            task_duration = in.readInt();
            use_duration = in.readInt();
            plan_date = in.readString();
            // Returns null when a null list was written, and otherwise a new ArrayList whose
            // elements ResultFileBean.CREATOR builds.
            result_file = in.createTypedArrayList(ResultFileBean.CREATOR);
            homework_id = in.readInt();
            submit_time = in.readLong();
            // A null array written by writeStringArray comes back as null, not as an empty array.
            pictures = in.createStringArray();
            audios = in.createStringArray();
            videos = in.createStringArray();
            remark = in.readString();
            encourage = in.readInt();
        }

        /**
         * writeParcelable records each value's class name before its data, and a null task or
         * evaluate is written as a null marker that reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeParcelable(task, flags);
            dest.writeParcelable(evaluate, flags);
            dest.writeInt(plan_status);
            dest.writeInt(task_duration);
            dest.writeInt(use_duration);
            dest.writeString(plan_date);
            // writeTypedList writes each element without its class name, which is why the reader
            // needs ResultFileBean.CREATOR to rebuild the elements.
            dest.writeTypedList(result_file);
            dest.writeInt(homework_id);
            dest.writeLong(submit_time);
            dest.writeStringArray(pictures);
            dest.writeStringArray(audios);
            dest.writeStringArray(videos);
            dest.writeString(remark);
            dest.writeInt(encourage);
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(EvaluateBean evaluate) {
            this.evaluate = evaluate;
        }

        public int getPlan_status() {
            return plan_status;
        }

        public void setPlan_status(int plan_status) {
            this.plan_status = plan_status;
        }

        public int getTask_duration() {
            return task_duration;
        }

        public void setTask_duration(int task_duration) {
            this.task_duration = task_duration;
        }

        public int getUse_duration() {
            return use_duration;
        }

        public void setUse_duration(int use_duration) {
            this.use_duration = use_duration;
        }

        public String getPlan_date() {
            return plan_date;
        }

        public void setPlan_date(String plan_date) {
            this.plan_date = plan_date;
        }

        public List<ResultFileBean> getResult_file() {
            return result_file;
        }

        public void setResult_file(List<ResultFileBean> result_file) {
            this.result_file = result_file;
        }

        public int getHomework_id() {
            return homework_id;
        }

        public void setHomework_id(int homework_id) {
            this.homework_id = homework_id;
        }

        public long getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(long submit_time) {
            this.submit_time = submit_time;
        }

        public String[] getPictures() {
            return pictures;
        }

        public void setPictures(String[] pictures) {
            this.pictures = pictures;
        }

        public String[] getAudios() {
            return audios;
        }

        public void setAudios(String[] audios) {
            this.audios = audios;
        }

        public String[] getVideos() {
            return videos;
        }

        public void setVideos(String[] videos) {
            this.videos = videos;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getEncourage() {
            return encourage;
        }

        public void setEncourage(int encourage) {
            this.encourage = encourage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        @Override
        public String toString() {
            return "PlanBean{" +
                    "id=" + id +
                    ", task=" + task +
                    ", evaluate=" + evaluate +
                    ", plan_status=" + plan_status +
                    ", task_duration=" + task_duration +
                    ", use_duration=" + use_duration +
                    ", plan_date='" + plan_date + '\'' +
                    ", result_file=" + result_file +
                    ", homework_id=" + homework_id +
                    ", submit_time=" + submit_time +
                    ", pictures=" + Arrays.toString(pictures) +
                    ", audios=" + Arrays.toString(audios) +
                    ", videos=" + Arrays.toString(videos) +
                    ", remark='" + remark + '\'' +
                    ", encourage=" + encourage +
                    '}';
        }
    }

    /**
     * Holds the evaluation attached to a plan: an id with question, answer and sub-question
     * strings, parcelled as one int and then three strings in the same order on both sides. It has
     * no toString override, so PlanBean.toString prints it as Object's default class name and
     * hash.
     */
    public static class EvaluateBean implements Parcelable {

        private int id;
        private String question;
        private String answer;
        private String sub_question;


        /**
         * Protected like PlanBean's constructor, so code outside this package builds instances
         * through CREATOR.
         */
        protected EvaluateBean(Parcel in) {
            id = in.readInt();
            question = in.readString();
            answer = in.readString();
            sub_question = in.readString();
        }

        public static final Creator<EvaluateBean> CREATOR = new Creator<EvaluateBean>() {
            @Override
            public EvaluateBean createFromParcel(Parcel in) {
                return new EvaluateBean(in);
            }

            @Override
            public EvaluateBean[] newArray(int size) {
                return new EvaluateBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(question);
            dest.writeString(answer);
            dest.writeString(sub_question);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSub_question() {
            return sub_question;
        }

        public void setSub_question(String sub_question) {
            this.sub_question = sub_question;
        }
    }

    /**
     * Represents one submitted result file of a plan: its own id and plan id, a numeric file type,
     * a duration, a file URL, a checked_pic string and an audio list of HwFileModel entries.
     */
    public static class ResultFileBean implements Parcelable {
        private int id;
        private int plan_id;
        private int file_type;
        private int duration;
        private String file_url;
        private String checked_pic;
        private List<HwFileModel> audio_list;

        /**
         * audio_list is read last with HwFileModel.CREATOR, so this parcel embeds HwFileModel's
         * format, and any change to that format changes this one too.
         */
        protected ResultFileBean(Parcel in) {
            id = in.readInt();
            plan_id = in.readInt();
            file_type = in.readInt();
            duration = in.readInt();
            file_url = in.readString();
            checked_pic = in.readString();
            audio_list = in.createTypedArrayList(HwFileModel.CREATOR);
        }

        public static final Creator<ResultFileBean> CREATOR = new Creator<ResultFileBean>() {
            @Override
            public ResultFileBean createFromParcel(Parcel in) {
                return new ResultFileBean(in);
            }

            @Override
            public ResultFileBean[] newArray(int size) {
                return new ResultFileBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(plan_id);
            dest.writeInt(file_type);
            dest.writeInt(duration);
            dest.writeString(file_url);
            dest.writeString(checked_pic);
            // Each HwFileModel is written by its own writeToParcel, so the fields that method
            // leaves out are also missing from the copy rebuilt here.
            dest.writeTypedList(audio_list);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public int getFile_type() {
            return file_type;
        }

        public void setFile_type(int file_type) {
            this.file_type = file_type;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getChecked_pic() {
            return checked_pic;
        }

        public void setChecked_pic(String checked_pic) {
            this.checked_pic = checked_pic;
        }

        public List<HwFileModel> getAudio_list() {
            return audio_list;
        }

        public void setAudio_list(List<HwFileModel> audio_list) {
            this.audio_list = audio_list;
        }

        /**
         * The label checked_audio in this output names the audio_list field, which matters when
         * searching logs.
         */
        @Override
        public String toString() {
            return "ResultFileBean{" +
                    "id=" + id +
                    ", plan_id=" + plan_id +
                    ", file_type=" + file_type +
                    ", duration=" + duration +
                    ", file_url='" + file_url + '\'' +
                    ", checked_pic='" + checked_pic + '\'' +
                    ", checked_audio=" + audio_list +
                    '}';
        }

    }
}
