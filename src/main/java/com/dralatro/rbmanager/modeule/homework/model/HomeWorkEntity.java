/*
 * Groups what one homework list row needs: an integer type tag, a focus mode, a month string, a
 * list of PlanListResponse.PlanBean entries and a PlanListResponse.RecentBean. It computes
 * nothing, and callers set and read every field through plain accessors.
 */
package com.dralatro.rbmanager.modeule.homework.model;

import java.util.List;

public class HomeWorkEntity {

    /**
     * These are the values meant for type, but setType stores any int without checking it against
     * them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_LIST = 2;
    int type;
    private int focus_mode;
    private String month;

    List<PlanListResponse.PlanBean> plan_list;
    private PlanListResponse.RecentBean recentBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PlanListResponse.PlanBean> getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(List<PlanListResponse.PlanBean> plan_list) {
        this.plan_list = plan_list;
    }

    public PlanListResponse.RecentBean getRecentBean() {
        return recentBean;
    }

    public void setRecentBean(PlanListResponse.RecentBean recentBean) {
        this.recentBean = recentBean;
    }

    public int getFocus_mode() {
        return focus_mode;
    }

    public void setFocus_mode(int focus_mode) {
        this.focus_mode = focus_mode;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
