/*
 * Callbacks for the multi-plan function screen: the function list, adding a plan, and per-function
 * lookups of display status, time settings, download status, answers, apps, control password and
 * applets. Each per-function callback gets back the MultiFuncResponse.Func the request was made
 * for, so the view can tell which item a reply belongs to. All requests share onError for
 * failures, and requestType tells them apart.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;

import okhttp3.ResponseBody;

public interface IMultiFuncView {

    void onGetMultiFuncSuccess(MultiFuncResponse multiFuncResponse);

    void onAddMultiPlanSuccess(BaseApiResponse baseApiResponse);

    /**
     * Receives the raw ResponseBody rather than a parsed model, so the implementer must read and
     * parse it itself.
     */
    void onGetDisplayStatusSuccessString(ResponseBody responseBody, MultiFuncResponse.Func func);

    void onGetTimeSettingListSuccess(TimeSettingResponse response, MultiFuncResponse.Func func);

    void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, MultiFuncResponse.Func func);

    void onGetAnswerListSuccess(AnswerListResponse answerListResponse, MultiFuncResponse.Func func);

    void onGetAppListSuccess(AppListResponse appListResponse, MultiFuncResponse.Func func);


    void onGetPswSuccess(MultiPswResponse response, MultiFuncResponse.Func func);

    void onGetAppletSuccess(AppletListBean appListResponse, MultiFuncResponse.Func func);

    void onError(Throwable throwable, int requestType);
}
