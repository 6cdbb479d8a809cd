package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairChangeView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the change, 2 for token refresh.
 */
public class RepairChangePresenter extends BasePresenter<IRepairChangeView> {

    public RepairChangePresenter(IRepairChangeView view) {
        super(view);
    }

    public void repairChange(Map<String, Object> paramMap) {
        request(mApiService.repairChange(paramMap), 1, responses -> mView.onRepairChangeSuccess(responses));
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
