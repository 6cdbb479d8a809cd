package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IPriceAccessoryView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the part prices, 2 for token refresh.
 */
public class PriceAccessoryPresenter extends BasePresenter<IPriceAccessoryView> {

    public PriceAccessoryPresenter(IPriceAccessoryView view) {
        super(view);
    }

    public void getPriceAccessory(Map<String, Object> paramMap) {
        request(mApiService.getPriceAccessory(paramMap), 1, responses -> mView.onGetPriceAccessorySuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 2, responses -> mView.onRefreshTokenSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
