package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.UserAgreementResponse;
import com.dralatro.rbmanager.presenter.view.IAgreementView;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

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

    private void load(Observable<UserAgreementResponse> observable) {
        addSubscription(observable, new Subscriber<UserAgreementResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(UserAgreementResponse response) {
                mView.onGetUserAgreementSuccess(response);
            }
        });
    }
}
