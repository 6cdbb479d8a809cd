package com.dralatro.rbmanager.modeule.homework.model;

/**
 * One row of the homework-island editor: a date header (type 1) or a task of that date (type 2, the
 * default: the editor adds task rows without setting a type).
 */
public class IsLandEntity {
    private int type = 2;
    private String plan_date;
    private ParentListResponse.PlanBean planBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public ParentListResponse.PlanBean getPlanBean() {
        return planBean;
    }

    public void setPlanBean(ParentListResponse.PlanBean planBean) {
        this.planBean = planBean;
    }
}
