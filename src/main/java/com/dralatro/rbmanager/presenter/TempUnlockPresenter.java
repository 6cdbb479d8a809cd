package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.TempAppsResponse;
import com.dralatro.rbmanager.presenter.view.ITempUnlockView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Temporary unlock of the tablet or of apps. Failures reach onError with 1 (list), 2 (set) or 3 (cancel).
 */
public class TempUnlockPresenter extends BasePresenter<ITempUnlockView> {

    public TempUnlockPresenter(ITempUnlockView view) {
        super(view);
    }

    public void getTempApps(Map<String, Object> params) {
        addSubscription(mApiService.getTempApps(params), new Subscriber<TempAppsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(TempAppsResponse response) {
                mView.onGetTempAppsSuccess(response);
            }
        });
    }

    public void setTempUse(Map<String, Object> params) {
        addSubscription(mApiService.setTempUse(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onSetTempUseSuccess(response);
            }
        });
    }

    public void cancelTempUse(Map<String, Object> params) {
        addSubscription(mApiService.cancelTempUse(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onCancelTempUseSuccess(response);
            }
        });
    }
}
