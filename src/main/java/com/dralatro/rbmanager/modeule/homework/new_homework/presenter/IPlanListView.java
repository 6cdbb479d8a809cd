/*
 * Callbacks for the plan-list presenter: the loaded plan list, a notify result typed as
 * DeleteHomeworkResponse, or onError with code 1 for loading and 2 for notifying.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;

public interface IPlanListView {
    void onError(Throwable t,int code);

    void onNotifyHomeworkPlanSuccess(DeleteHomeworkResponse deleteHomeworkResponse);

    void onGetPlanListSuccess(NewPlanListResponse newPlanListResponse);
}
