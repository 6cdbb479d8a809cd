/*
 * Turns each device-extras action into one request on the inherited API service and routes the
 * result back to the view. A reply goes to the view callback made for that action, and a failure
 * goes to the view's onError with a fixed number. All six public methods go through the private
 * request overload, which binds that number into the failure action and hands both actions to the
 * inherited three-argument request.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceStatusResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.presenter.view.IHomeMoreView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * The device extras: the tablet's USB and Bluetooth state, reporting it lost, remote shutdown.
 * Error codes name the request: 1 device status, 2 loss state, 3 report loss, 4 shutdown, 5 USB,
 * 6 Bluetooth.
 */
public class HomeMorePresenter extends BasePresenter<IHomeMoreView> {

    public HomeMorePresenter(IHomeMoreView view) {
        super(view);
    }

    public void requestDeviceStatus(Map<String, Object> params) {
        request(mApiService.device_status(params), 1, r -> mView.onGetDeviceStatus(r));
    }

    public void requestGetReportLoss(Map<String, Object> params) {
        request(mApiService.getReportLoss(params), 2, r -> mView.onGetReportLoss(r));
    }

    public void requestReportLoss(Map<String, Object> params, int status, String msg, boolean isSetDisableMode) {
        // The status, message and disable-mode flag are not added to params; the reply lambda only
        // carries them so the view gets them back together with the reply.
        request(mApiService.setReportLoss(params), 3, r -> mView.onReportLoss(r, status, msg, isSetDisableMode));
    }

    public void requestRemoteShutDown(Map<String, Object> params) {
        request(mApiService.remoteShutDown(params), 4, r -> mView.onShutDownSuccess(r));
    }

    public void requestChangeUsbStatus(Map<String, Object> params) {
        request(mApiService.change_usb_status(params), 5, r -> mView.onUsbStatusSuccess(r));
    }

    public void requestChangeBluetoothStatus(Map<String, Object> params) {
        request(mApiService.change_bluetooth_status(params), 6, r -> mView.onBleStatusSuccess(r));
    }

    /**
     * Binds code into the failure action, so one onError can tell which of the six requests
     * failed; the reply action is passed on unchanged.
     */
    private <T> void request(Observable<T> call, int code, Action1<T> answer) {
        request(call, answer, e -> mView.onError(e, code));
    }
}
