/*
 * Sends the account screen's requests and hands each reply to its view callback. Each public
 * method passes an error type, a RequestErrorType constant or a literal, and a Next whose on
 * method forwards the reply. The private request overload adapts Next to the inherited success
 * action and binds the error type into the view's onError. The view tells failures apart only by
 * that error type.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.api.RequestErrorType;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.presenter.view.IMineView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The account's simple info, profile and bound devices, and the use-time upload. Errors reach the view with the
 * RequestErrorType of the request.
 */
public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter(IMineView view) {
        super(view);
    }

    public void getMySimpleInfo(Map<String, Object> params) {
        request(mApiService.getMySimpleInfo(params), RequestErrorType.getMySimpleInfo, new Next<MySimpleInfoResponse>() {
            @Override
            public void on(MySimpleInfoResponse response) {
                mView.onGetMySimpleInfoSuccess(response);
            }
        });
    }

    public void getMineProfileCrypto(String sn, String token) {
        // The reply is a raw ResponseBody rather than a parsed response, so the view has to read
        // and decode the body itself.
        request(mApiService.getMineProfileCrypto(sn, token), RequestErrorType.getMineProfileError, new Next<ResponseBody>() {
            @Override
            public void on(ResponseBody response) {
                mView.onGetProfileSuccess(response);
            }
        });
    }

    public void getBindDeviceList(Map<String, Object> params) {
        request(mApiService.getBindDeviceList(params), RequestErrorType.getBindDeviceList, new Next<DeviceListResponse>() {
            @Override
            public void on(DeviceListResponse response) {
                mView.onGetBindDeviceListSuccess(response);
            }
        });
    }

    public void getPadStatusModel(Map<String, Object> params) {
        // Passes the literal 0 instead of a RequestErrorType constant, so the view sees this
        // failure as error type 0.
        request(mApiService.getPadStatusModel(params), 0, new Next<PadStatusModel>() {
            @Override
            public void on(PadStatusModel response) {
                mView.onGetPadStatusModel(response);
            }
        });
    }

    public void unbindDevice(Map<String, Object> params, final int position) {
        // position is not sent; the callback returns it so the view knows which list row the
        // unbind was for.
        request(mApiService.unBindDevice(params), RequestErrorType.unbindDevice, new Next<DeviceBindSyncResponse>() {
            @Override
            public void on(DeviceBindSyncResponse response) {
                mView.onUnbindDeviceSuccess(response, position);
            }
        });
    }

    public void unbindPrinter(Map<String, Object> params, final int position) {
        // A printer unbind shares the device unbind's error type and success callback, so the view
        // cannot tell the two apart by callback alone, only by position.
        request(mApiService.unBindPrinter(params), RequestErrorType.unbindDevice, new Next<DeviceBindSyncResponse>() {
            @Override
            public void on(DeviceBindSyncResponse response) {
                mView.onUnbindDeviceSuccess(response, position);
            }
        });
    }

    public void uploadUseTime(Map<String, Object> params) {
        request(mApiService.uploadUseTime(params), RequestErrorType.uploadUseTime, new Next<UploadUseTimeResponse>() {
            @Override
            public void on(UploadUseTimeResponse response) {
                mView.onUploadUseTimeSuccess(response);
            }
        });
    }

    /**
     * One-method callback used by every request here; the private request overload turns it into
     * the inherited reply action.
     */
    private interface Next<T> {
        void on(T response);
    }

    /**
     * Wraps next in a lambda for the inherited request and binds errorType into the failure
     * action.
     */
    private <T> void request(Observable<T> observable, final int errorType, final Next<T> next) {
        request(observable, response -> next.on(response), e -> mView.onError(e, errorType));
    }
}
