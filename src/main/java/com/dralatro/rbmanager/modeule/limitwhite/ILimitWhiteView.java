/*
 * Callbacks a screen implements to receive candidate-list, device-list and whitelist-update
 * results, plus failures tagged with an int state.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;

public interface ILimitWhiteView {
    void onGetCandidateWhiteSuccess(CandidateResponse response);
    void onGetDeviceWhiteSuccess(DeviceWhiteResponse response);
    void onUpdateWhiteSuccess(BaseApiResponse response, String packName, int status);
    void onError(Throwable e, int state);
}
