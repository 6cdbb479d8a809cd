package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IPeriodView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the period, 2 for token refresh, 3 for the bound devices' equipment info.
 */
public class PeroidPresenter extends BasePresenter<IPeriodView> {

    public PeroidPresenter(IPeriodView view) {
        super(view);
    }

    public void getDevicePeriodInfo(Map<String, Object> paramMap) {
        request(mApiService.getDevicePeriodInfo(paramMap), 1, responses -> mView.onGetPeriodSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 2, responses -> mView.onRefreshTokenSuccess(responses));
    }

    public void getFaultEquipInfo(Map<String, Object> paramMap) {
        request(mApiService.getFaultEquipInfo(paramMap), 3, responses -> mView.onGetEquipInoSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
