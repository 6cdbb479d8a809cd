/*
 * Declares the callbacks a screen receives for the profile, bound devices, unbinding, usage time
 * and several status checks. Each method takes one finished response or model, plus extra context
 * where needed: the list position in onUnbindDeviceSuccess and a long delTime beside the
 * LastOnlineModel in onGetLastCheckDevice. onGetProfileSuccess is overloaded, so an implementer
 * must handle both the parsed MineProfileResponse and the raw OkHttp ResponseBody form.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.AppMarketControl.Model.LastOnlineModel;
import com.dralatro.rbmanager.AppMarketControl.Model.NoProcReqCountModel;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.VoiceCollectionModel;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.UploadUseTimeResponse;
import com.dralatro.rbmanager.modeule.homework.model.QsCountResponse;

import okhttp3.ResponseBody;

public interface IMineView {

    /**
     * 获取个人资料
     * @param response 个人资料Response
     */
    void onGetProfileSuccess(MineProfileResponse response);

    /**
     * 获取个人资料
     * @param response 个人资料Response
     */
    void onGetProfileSuccess(ResponseBody response);

    /**
     * Single failure path for every request in this interface, with an int code beside the
     * Throwable so failures can be told apart.
     */
    void onError(Throwable e, int errCode);

    /**
     * 获取绑定的设备
     * @param response 设备列表Response
     */
    void onGetBindDeviceListSuccess(DeviceListResponse response);

    /**
     * 获取上次签到相应
     */
    void onGetLastCheckDevice(LastOnlineModel onlineModel, long delTime);

    /**
     * 解除绑定
     * @param response
     */
    void onUnbindDeviceSuccess(DeviceBindSyncResponse response, int position);

    /**
     * 获取我的简要信息
     * @param response
     */
    void onGetMySimpleInfoSuccess(MySimpleInfoResponse response);

    /**
     * 上传已用时间
     */
    void onUploadUseTimeSuccess(UploadUseTimeResponse response);

    /**
     * Like the three callbacks below, it receives a model or response with no extra arguments.
     */
    void onGetPadStatusModel(PadStatusModel padStatusModel);

    void onGetNoProcReqCount(NoProcReqCountModel countModel);

    void onQsReqCount(QsCountResponse countResponse);

    void onGetPopUp(VoiceCollectionModel voiceCollectionModel);
}
