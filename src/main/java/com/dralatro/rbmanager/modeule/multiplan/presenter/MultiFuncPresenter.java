/*
 * Sends every request behind the multi-plan function screen and routes each reply to the matching
 * IMultiFuncView callback. Each method hands addSubscription an Rx observable from the inherited
 * mApiService plus an anonymous Subscriber. onNext forwards the parsed reply; onError prints and
 * logs the failure, then calls onError with a fixed request type; onCompleted does nothing. The
 * per-function methods take a MultiFuncResponse.Func, which the subscriber captures and passes
 * back unchanged, so several requests in flight at once can each be matched to their item. Request
 * types are 1 for the function list, 2 for add plan, and 10 to 16 for the per-function lookups.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class MultiFuncPresenter extends BasePresenter<IMultiFuncView> {


    public MultiFuncPresenter(IMultiFuncView mView) {
        super(mView);
    }

    /**
     * Loads the function list and carries no Func, because it is not tied to one item. A failure
     * is reported as type 1.
     */
    public void   get_multi_func(Map<String, Object> params) {
        addSubscription(mApiService.get_multi_func(params), new Subscriber<MultiFuncResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(MultiFuncResponse multiFuncResponse) {
                mView.onGetMultiFuncSuccess(multiFuncResponse);
            }
        });
    }

    /**
     * The query params and the RequestBody go to the API exactly as given, so building the body is
     * the caller's job. A failure arrives as type 2.
     */
    public void   add_multi_plan(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.add_multi_plan(params, body), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(BaseApiResponse baseApiResponse) {
                mView.onAddMultiPlanSuccess(baseApiResponse);
            }
        });
    }
    /**
     * The subscriber captures func, so the view receives the same Func object it passed in
     * together with the time settings. A failure is reported as type 10.
     */
    public void getTimeSetting(Map<String, Object> params,  MultiFuncResponse.Func  func) {
        addSubscription(mApiService.getTimeSetting(params), new Subscriber<TimeSettingResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 10);
            }

            @Override
            public void onNext(TimeSettingResponse timeSettingResponse) {
                mView.onGetTimeSettingListSuccess(timeSettingResponse     ,func );
            }
        });
    }
    /**
     * The reply is the unparsed ResponseBody, which the view must consume itself. A failure is
     * reported as type 11, still without the Func, so onError cannot tell which item failed.
     */
    public void getDisplayStatusString(Map<String, Object> params ,  MultiFuncResponse.Func  func) {
        addSubscription(mApiService.getDisplayStatusString(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 11);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                mView.onGetDisplayStatusSuccessString(responseBody,func);
            }
        });
    }

    /**
     * Download status for one function item; the Func is returned with the reply, and a failure is
     * reported as type 12.
     */
    public void getDownloadStatus(Map<String, Object> params ,  MultiFuncResponse.Func  func) {
        addSubscription(mApiService.getDownloadStatus(params), new Subscriber<DownStatusResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 12);
            }

            @Override
            public void onNext(DownStatusResponse downStatusResponse) {
                mView.onGetDownloadStatusSuccess(downStatusResponse,func);
            }
        });
    }

    /**
     * Calls the answerList endpoint for one function item; a failure is reported as type 13.
     */
    public void   getAnswerList(Map<String, Object> params, MultiFuncResponse.Func  func) {
        addSubscription(mApiService.answerList(params), new Subscriber<AnswerListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 13);
            }

            @Override
            public void onNext(AnswerListResponse appListResponse) {
                mView.onGetAnswerListSuccess(appListResponse,func);
            }
        });
    }

    /**
     * App list for one function item, with the Func returned alongside; a failure is reported as
     * type 14.
     */
    public void   getAppList(Map<String, Object> params, MultiFuncResponse.Func  func) {
        addSubscription(mApiService.getAppList(params), new Subscriber<AppListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 14);
            }

            @Override
            public void onNext(AppListResponse appListResponse) {
                mView.onGetAppListSuccess(appListResponse,func);
            }
        });
    }


    /**
     * Uses the same endpoint as IMultiPswPresenter.get_control_pwd, but is tied to a Func and
     * reports failures as type 15, so the function screen can place the password next to its item.
     */
    public void   get_control_pwd(Map<String, Object> params, MultiFuncResponse.Func  func) {
        addSubscription(mApiService.get_control_pwd(params), new Subscriber<MultiPswResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 15);
            }

            @Override
            public void onNext(MultiPswResponse appListResponse) {
                mView.onGetPswSuccess(appListResponse,func);
            }
        });
    }

    /**
     * Applet control list for one function item, parsed as AppletListBean; a failure is reported
     * as type 16.
     */
    public void   getAppletControlList(Map<String, Object> params, MultiFuncResponse.Func  func) {
        addSubscription(mApiService.getAppletControlList(params), new Subscriber<AppletListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 16);
            }

            @Override
            public void onNext(AppletListBean appListResponse) {
                mView.onGetAppletSuccess(appListResponse,func);
            }
        });
    }

}
