/*
 * Callbacks for a screen that mixes a check-in result with child info, fetched messages, user
 * messages and agreement updates. Each result has its own success method, and all failures share
 * onError with an int code.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.view;

import com.dralatro.rbmanager.mode.response.AgreementUpdateResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;

/**
 * What the Mine tab shows from MineDayDakaPresenter.
 */
public interface IGetDayMarkView {

    void onGetDayMarkSuccess(GetDayMarkBean bean);

    void onGetChildInfoSuccess(ChildInfoResponse response);

    void onFetchMessageSuccess(FetchMessageResponse response);

    /**
     * This is the only success callback that carries an int type alongside its response.
     */
    void onGetUserMessageSuccess(UserMessageResponse response, int type);

    void onAgreementUpdateSuccess(AgreementUpdateResponse response);

    void onError(Throwable e, int code);
}
