package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.mode.response.ScreenShotResponse;

import java.io.File;

/**
 * Callbacks for a screenshot request and for saving the image.
 */
public interface IScreenShotView {
    /**
     * 错误回调
     * @param throwable Throwable
     * @param flag int
     */
    void onError(Throwable throwable, int flag);
    /**
     * 截屏成功的回调
     * @param response ScreenShotResponse
     */
    void onScreenShotSuccess(ScreenShotResponse response);
    /**
     * 保存图片
     * @param path File
     */
    void onSavePicSuccess(File path);
    /**
     * Delivers the PadStatusModel result, as in ILocationView.
     */
    void onGetPadStatusModel(PadStatusModel response);
}
