package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestDetailView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the detail, 2 for the rating, 3 for token refresh.
 */
public class SelfTestDetailPresenter extends BasePresenter<ISelfTestDetailView> {

    public SelfTestDetailPresenter(ISelfTestDetailView view) {
        super(view);
    }

    public void getSelfTestDetail(Map<String, Object> paramMap) {
        request(mApiService.getSelfTestDetail(paramMap), 1, responses -> mView.onGetSelfTestDetailSuccess(responses));
    }

    public void selfTestAppraise(Map<String, Object> paramMap) {
        request(mApiService.selfTestAppraise(paramMap), 2, responses -> mView.onSelfTestAppraiseSuccess(responses));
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
