package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the categories, 2 for the list, 3 for token refresh.
 */
public class SelfTestPresenter extends BasePresenter<ISelfTestView> {

    public SelfTestPresenter(ISelfTestView view) {
        super(view);
    }

    public void getSelfTestDamage(Map<String, Object> paramMap) {
        request(mApiService.getSelfTestDamage(paramMap), 1, responses -> mView.onGetSelfTestDamageSuccess(responses));
    }

    public void getSelfTestList(Map<String, Object> paramMap) {
        request(mApiService.getSelfTestList(paramMap), 2, responses -> mView.onGetSelfTestListSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 3, responses -> mView.onRefreshTokenSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
