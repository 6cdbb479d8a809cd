/*
 * Callbacks for timed settings and the disable mode: listing, saving, switching and deleting
 * entries, and reading and setting the mode. Every write reports a SetTimeResponse, so the extra
 * arguments are what tell results apart. onSetTimeSwitchSuccess also gets the entry id and switch
 * state, and onSetDisableModeSuccess gets the mode, background image URL, disable flag and prompt
 * mode the request concerned.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;

public interface ITimeSettingView {

    /**
     * 定时设置列表回复
     *
     * @param timeSettingResponse
     */
    void onGetTimeSettingListSuccess(TimeSettingResponse timeSettingResponse);

    /**
     * 设置时间成功
     *
     * @param setTimeResponse data
     *                        <p>
     *                        id 防沉迷时间id
     */
    void onSetTimeSuccess(SetTimeResponse setTimeResponse);

    /**
     * 打开或者开启防沉迷时间
     *
     * @param setTimeResponse
     * @param switchState
     */
    void onSetTimeSwitchSuccess(SetTimeResponse setTimeResponse, int id, int switchState);

    /**
     * 删除一个防沉迷时间信息
     *
     * @param setTimeResponse
     */
    void onDeleteAntiSuccess(SetTimeResponse setTimeResponse);

    /**
     * 删除定时设置
     *
     * @param setTimeResponse
     */
    void onDeleteTimeSettingSuccess(SetTimeResponse setTimeResponse);

    /**
     * Shared failure path for every request above, with an int code.
     */
    void onError(Throwable e, int errCode);

    /**
     * 获取模式
     */
    void onGetDisableMode(GetPadModeResponse getPadModeResponse);

    /**
     * 设置模式成功
     */
    void onSetDisableModeSuccess(SetTimeResponse setTimeResponse, int disableMode, String bgImgUrl, boolean isDisable, int promptMode);
}
