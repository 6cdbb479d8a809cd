/*
 * Callbacks for device actions on a secondary home screen. They cover reading device status and
 * loss state, reporting loss, shutting down, and switching Bluetooth and USB.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceStatusResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;

public interface IHomeMoreView {

    void onGetDeviceStatus(DeviceStatusResponse deviceStatusResponse);

    void onError(Throwable e, int code);

    /**
     * Besides the response, the caller's code, flag and isShowToast values are handed back for the
     * view to act on.
     */
    void onReportLoss(BaseApiResponse baseApiResponse, int code, String flag, boolean isShowToast);

    void onGetReportLoss(GetPadModeResponse getPadModeResponse);

    void onShutDownSuccess(BaseApiResponse baseApiResponse);

    void onBleStatusSuccess(BaseApiResponse baseApiResponse);

    void onUsbStatusSuccess(BaseApiResponse baseApiResponse);
}
