/*
 * Carries a recent-plan notification: a type, a need_refresh int, the plan id and status, subject,
 * task name, total duration, finished count and an imei string. It shares most fields with
 * PlanListResponse.RecentBean, but adds type, need_refresh and imei and has no total_plan.
 * Parcelable support writes and reads all nine fields in one fixed order.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentPlanNotifModel implements Parcelable {
    private int type;
    /**
     * This is an int, not a boolean, and nothing here limits it to 0 or 1.
     */
    private int need_refresh;
    private int plan_id;
    private int plan_status;
    private String subject;
    private String task_name;
    private int total_duration;
    private int finished_plan;
    // imei
    private String imei;


    public RecentPlanNotifModel(){}

    /**
     * Reads in the order writeToParcel writes: four ints, two strings, two ints, then imei. This
     * order differs from RecentBean's, so the two parcels cannot be read as each other.
     */
    protected RecentPlanNotifModel(Parcel in) {
        type = in.readInt();
        need_refresh = in.readInt();
        plan_id = in.readInt();
        plan_status = in.readInt();
        subject = in.readString();
        task_name = in.readString();
        total_duration = in.readInt();
        finished_plan = in.readInt();
        imei = in.readString();
    }

    public static final Creator<RecentPlanNotifModel> CREATOR = new Creator<RecentPlanNotifModel>() {
        @Override
        public RecentPlanNotifModel createFromParcel(Parcel in) {
            return new RecentPlanNotifModel(in);
        }

        @Override
        public RecentPlanNotifModel[] newArray(int size) {
            return new RecentPlanNotifModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNeed_refresh() {
        return need_refresh;
    }

    public void setNeed_refresh(int need_refresh) {
        this.need_refresh = need_refresh;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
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

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public int getFinished_plan() {
        return finished_plan;
    }

    public void setFinished_plan(int finished_plan) {
        this.finished_plan = finished_plan;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * imei is not included here, so log lines built from toString never show it.
     */
    @Override
    public String toString() {
        return "RecentPlanNotifModel{" +
                "type=" + type +
                ", need_refresh=" + need_refresh +
                ", plan_id=" + plan_id +
                ", plan_status=" + plan_status +
                ", subject='" + subject + '\'' +
                ", task_name='" + task_name + '\'' +
                ", total_duration=" + total_duration +
                ", finished_plan=" + finished_plan +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * imei goes last, so a new field appended after it on both sides leaves the existing positions
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(need_refresh);
        dest.writeInt(plan_id);
        dest.writeInt(plan_status);
        dest.writeString(subject);
        dest.writeString(task_name);
        dest.writeInt(total_duration);
        dest.writeInt(finished_plan);
        dest.writeString(imei);
    }
}
