/*
 * Fetches the devices bound to the account and hands the response to an IMultiDeviceView. Failures
 * reach the same view's onError tagged with request type 2.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import android.util.Log;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class IMultiDevicePresenter extends BasePresenter<IMultiDeviceView> {


    public IMultiDevicePresenter(IMultiDeviceView mView) {
        super(mView);
    }

    /**
     * Params go to the API unchanged. The response is logged through its toString before the view
     * sees it, and onCompleted does nothing, so the view hears only from onNext or onError.
     */
    public void   getBindDeviceList(Map<String, Object> params) {
        addSubscription(mApiService.getBindDeviceList(params), new Subscriber<DeviceListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeviceListResponse deviceListResponse) {
                Log.i("getBindDeviceList", "deviceListResponse: " +deviceListResponse);
                mView.onGetBindDeviceListSuccess(deviceListResponse);
            }
        });
    }
}
