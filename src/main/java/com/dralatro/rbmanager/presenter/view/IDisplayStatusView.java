/*
 * Callbacks for a device display setting. It can be read parsed or as a raw ResponseBody, and when
 * it is set, the status value the caller asked for is passed back with the response.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;

import okhttp3.ResponseBody;

public interface IDisplayStatusView {

    void onGetDisplayStatusSuccess(DisplayStatusResponse displayStatusResponse);

    void onError(Throwable e, int code);

    void onSetDisplayStatusSuccess(DeviceBindSyncResponse displayStatusResponse, int status);

    void onGetDisplayStatusSuccessString(ResponseBody responseBody);
}
