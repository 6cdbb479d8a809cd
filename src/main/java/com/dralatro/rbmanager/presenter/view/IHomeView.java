/*
 * Callbacks for the home screen, covering banners, today's time settings, the currently bound
 * device, disable mode, tablet notifications, system mode changes, the web URL, the Shuangshi
 * path, homework plans and hot articles. Each success receives its own parsed response. Failures
 * from any request share onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.ShuangshiPathResponse;
import com.dralatro.rbmanager.mode.response.SystemModeResponse;
import com.dralatro.rbmanager.mode.response.TodayTimeSettingResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.tencent.liteav.trtccalling.model.TUICalling;

public interface IHomeView {

    void onGetBannersInfoSuccess(BannersResponse bannersResponse);

    void onError(Throwable e, int code);

    void onGetTodayTimeSettingSuccess(TodayTimeSettingResponse todayTimeSettingResponse);

    void onGetCurBindDeviceSuccess(DeviceListResponse deviceListResponse);

    void onGetDisableMode(GetPadModeResponse getPadModeResponse);

    void onTabletNotifySuccess(BaseApiResponse baseApiResponse);

    void onChangeSystemMode(SystemModeResponse systemModeResponse);

    void onGetWebUrlSuccess(WebUrlResponse webUrlResponse);

    void onGetShuangshiPathSuccess(ShuangshiPathResponse shuangshiPathResponse);

    void onGetHomeworkPlanSuccess(PlanListResponse planListResponse);

    void onGetHotArticalsSuccess(HotArticalsResponse hotArticalsResponse);

    /**
     * The TUICalling call type is passed back with the push response, so this one callback reports
     * the push for whichever call type was requested.
     */
    void onCallPushSuccess(BaseApiResponse baseApiResponse, TUICalling.Type type);
}
