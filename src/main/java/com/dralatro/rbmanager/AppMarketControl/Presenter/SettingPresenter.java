/*
 * Sends an unbind-device request through the inherited mApiService and reports the result to an
 * ISettingView. The response goes to onUnbindDeviceSuccess, and any error is printed, logged via
 * KLog and passed to onError.
 */
package com.dralatro.rbmanager.AppMarketControl.Presenter;

import com.dralatro.rbmanager.AppMarketControl.Interface.ISettingView;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class SettingPresenter extends BasePresenter<ISettingView> {

    public SettingPresenter(ISettingView view) {
        super(view);
    }

    /**
     * The caller's map is passed as is to mApiService.unBindDevice, and the call is registered
     * through BasePresenter's addSubscription.
     */
    public void unbindDevice(Map<String, Object> map) {
        addSubscription(mApiService.unBindDevice(map),
                new Subscriber<DeviceBindSyncResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        // Code 1 is the only error code used here, since this presenter makes just
                        // one kind of request.
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(DeviceBindSyncResponse response) {
                        mView.onUnbindDeviceSuccess(response);
                    }
                });
    }
}
