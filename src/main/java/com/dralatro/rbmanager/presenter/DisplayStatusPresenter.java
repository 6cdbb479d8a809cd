package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;
import com.dralatro.rbmanager.presenter.view.IDisplayStatusView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Reads and sets the tablet's eye-care (display) settings. Error code 1 is a failed read, 2 a
 * failed save, as the eye-care screens tell them apart.
 */
public class DisplayStatusPresenter extends BasePresenter<IDisplayStatusView> {

    public DisplayStatusPresenter(IDisplayStatusView view) {
        super(view);
    }

    public void getDisplayStatus(Map<String, Object> params) {
        addSubscription(mApiService.getDisplayStatus(params), new Subscriber<DisplayStatusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(DisplayStatusResponse response) {
                mView.onGetDisplayStatusSuccess(response);
            }
        });
    }

    public void getDisplayStatusString(Map<String, Object> params) {
        addSubscription(mApiService.getDisplayStatusString(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ResponseBody body) {
                mView.onGetDisplayStatusSuccessString(body);
            }
        });
    }

    public void setDisplayStatus(Map<String, Object> params, int status) {
        addSubscription(mApiService.setDisplayStatus(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onSetDisplayStatusSuccess(response, status);
            }
        });
    }
}
