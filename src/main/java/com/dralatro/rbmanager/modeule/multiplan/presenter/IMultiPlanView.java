/*
 * Callbacks for listing, deleting and sending multi-plans. MultiPlanPresenter reports their
 * failures through onError with request types 0, 1 and 2 respectively.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;

public interface IMultiPlanView {


    void onGetMultiPlanSuccess(MultiPlanResponse multiPlanResponse);

    void onDelMultiPlanSuccess(BaseApiResponse baseApiResponse);

    void onSendMultiPlanSuccess(BaseApiResponse baseApiResponse);

    void onError(Throwable throwable, int requestType);
}
