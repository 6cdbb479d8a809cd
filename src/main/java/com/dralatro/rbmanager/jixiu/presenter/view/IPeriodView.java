/*
 * Callbacks for loading equipment info and period info, each with its own success method, plus a
 * token-refresh result and one shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IPeriodView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetEquipInoSuccess(EquipInfoResponse response);

    void onGetPeriodSuccess(DevicePeriodInfoResponse response);
}
