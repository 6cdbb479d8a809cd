package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;

/**
 * Callbacks of the homework month view: the submitted results, the recent plan and the focus-mode switch.
 */
public interface IHomeWorkView {

    void onGetHomeworkResultSuccess(PlanListResponse bean);

    void onGetHomeworkPlanSuccess(PlanListResponse bean);

    void onUpdateForceModeSuccess(BaseApiResponse response);

    /** code: 1 results, 2 plan, 3 focus mode. */
    void onError(Throwable e, int code);
}
