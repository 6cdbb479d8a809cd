/*
 * Callback contract for the bound-device list request: one success method and one error method
 * carrying a numeric request tag.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.mode.response.DeviceListResponse;

public interface IMultiDeviceView {

    void onGetBindDeviceListSuccess(DeviceListResponse deviceListResponse);

    void onError(Throwable throwable, int requestType);
}
