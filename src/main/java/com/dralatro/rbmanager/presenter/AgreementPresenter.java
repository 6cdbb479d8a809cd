/*
 * Loads either the user agreement or the privacy policy. Both requests end in the same view
 * callbacks, so the view cannot tell from the callback which document arrived or which one failed.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.UserAgreementResponse;
import com.dralatro.rbmanager.presenter.view.IAgreementView;

import java.util.Map;

import rx.Observable;

/**
 * Loads the user agreement or the privacy policy; both arrive through the same view callback.
 */
public class AgreementPresenter extends BasePresenter<IAgreementView> {

    public AgreementPresenter(IAgreementView view) {
        super(view);
    }

    public void getUserAgreement(Map<String, Object> params) {
        load(mApiService.getUserAgreement(params));
    }

    public void getPrivacyPolicy(Map<String, Object> params) {
        load(mApiService.getPrivacyPolicy(params));
    }

    /**
     * Errors reach onError without a request code, unlike the presenters that number their
     * requests.
     */
    private void load(Observable<UserAgreementResponse> observable) {
        request(observable, response -> mView.onGetUserAgreementSuccess(response), e -> mView.onError(e));
    }
}
