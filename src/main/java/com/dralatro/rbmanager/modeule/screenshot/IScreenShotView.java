/*
 * Callbacks a screenshot presenter uses to deliver results to its screen: a taken screenshot,
 * history with a refresh flag, reading and setting auto-upload, device status, deleting history, a
 * saved picture file, and errors tagged with an int type.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;

import java.io.File;

public interface IScreenShotView {

    void onScreenShotSuccess(ScreenShotResponse response);

    void onGetScreenHisSuccess(ScreenHisResponse response,boolean isRefresh);

    void onError(Throwable throwable,int type);

    void onGetAutoUpload(ScreenAutoResponse response);

    void onSetAutoUpload(BaseApiResponse response);

    void onGetPadStatusModel(PadStatusModel padStatusModel);

    void onDelScreenHisSuccess(BaseApiResponse baseApiResponse);

    void onSavePicSuccess(File file);
}
