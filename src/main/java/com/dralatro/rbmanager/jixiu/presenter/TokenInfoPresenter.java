package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ITokenInfoView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for token info, 2 for token refresh, 3 for explain, 4 for ban.
 */
public class TokenInfoPresenter extends BasePresenter<ITokenInfoView> {

    public TokenInfoPresenter(ITokenInfoView view) {
        super(view);
    }

    public void getTokenInfo(Map<String, Object> paramMap, Map<String, Object> authMap) {
        request(mApiService.getTokenInfo(paramMap, authMap), 1, responses -> mView.onGetTokenInfoSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 2, responses -> mView.onRefreshTokenSuccess(responses));
    }

    public void getExplain(Map<String, Object> paramMap) {
        request(mApiService.getExplain(paramMap), 3, responses -> mView.onGetExplainSuccess(responses));
    }

    public void getBan(Map<String, Object> paramMap) {
        request(mApiService.getBan(paramMap), 4, responses -> mView.onGetBanSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
