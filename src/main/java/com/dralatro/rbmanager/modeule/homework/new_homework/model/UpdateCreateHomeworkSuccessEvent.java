/*
 * Wraps one plan-list HomeworkBean in an event object; the bean is kept by reference, not copied,
 * and setHomeworkBean can swap it.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class UpdateCreateHomeworkSuccessEvent {

    private NewPlanListResponse.DataBean.HomeworkBean homeworkBean;

    public UpdateCreateHomeworkSuccessEvent(NewPlanListResponse.DataBean.HomeworkBean homeworkBean) {
        this.homeworkBean = homeworkBean;
    }

    public NewPlanListResponse.DataBean.HomeworkBean getHomeworkBean() {
        return homeworkBean;
    }

    public void setHomeworkBean(NewPlanListResponse.DataBean.HomeworkBean homeworkBean) {
        this.homeworkBean = homeworkBean;
    }
}
