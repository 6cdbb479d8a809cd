/*
 * Callbacks that deliver app usage records to a view. A daily record can arrive alone or paired
 * with the event that asked for it. A weekly record arrives already grouped into AppRecordSection
 * items, and a control change has its own callback.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.entity.AppRecordSection;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.response.AppRecordResponse;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

import java.util.List;

public interface IAppRecordView {

    void onGetAppRecordSuccess(AppRecordResponse appRecordResponse);

    void onGetAppRecordSuccess(AppRecordResponse appRecordResponse, UpdateAppTimeListEvent updateAppTimeListEvent);

    void onError(Throwable e,int code);

    /**
     * The response is paired with a list entry from the weekly record's date list.
     */
    void onControlAppsSuccess(DeviceBindSyncResponse response, AppWeekRecordResponse.DataBean.DateListBean.ListBean listBean);

    void onGetAppWeekRecordSuccess(List<AppRecordSection> data);
}
