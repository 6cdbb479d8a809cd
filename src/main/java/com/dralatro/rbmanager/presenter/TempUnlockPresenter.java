package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ITempUnlockView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Temporary unlock of the tablet or of apps. Failures reach onError with 1 (list), 2 (set) or 3 (cancel).
 */
public class TempUnlockPresenter extends BasePresenter<ITempUnlockView> {

    public TempUnlockPresenter(ITempUnlockView view) {
        super(view);
    }

    public void getTempApps(Map<String, Object> params) {
        request(mApiService.getTempApps(params), 1, response -> mView.onGetTempAppsSuccess(response));
    }

    public void setTempUse(Map<String, Object> params) {
        request(mApiService.setTempUse(params), 2, response -> mView.onSetTempUseSuccess(response));
    }

    public void cancelTempUse(Map<String, Object> params) {
        request(mApiService.cancelTempUse(params), 3, response -> mView.onCancelTempUseSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure's message is logged and goes to the
     * view's onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, code);
        });
    }
}
