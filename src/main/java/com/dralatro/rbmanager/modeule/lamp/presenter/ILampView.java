/*
 * Screen-side callbacks for lamp requests; a failure reaches onError tagged 1 for info, 2 for
 * switch or 3 for system.
 */
package com.dralatro.rbmanager.modeule.lamp.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;

public interface ILampView {
    void onError(Throwable throwable, int requestAction);

    void onGetLampInfoSuccess(LampInfoRespone respone);

    void onSetLampSwitchSuccess(BaseApiResponse respone);

    void onSetLampSystemSuccess(BaseApiResponse respone);
}
