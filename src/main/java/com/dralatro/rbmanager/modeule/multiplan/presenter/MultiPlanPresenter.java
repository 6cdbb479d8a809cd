/*
 * Lists, deletes and sends multi-plans for an IMultiPlanView, each through addSubscription with an
 * Rx observable from the inherited mApiService. Every method forwards the parsed reply to its own
 * success callback. Any failure is printed and logged, then passed to onError with a fixed tag: 0
 * for listing, 1 for delete and 2 for send. onCompleted does nothing, so the view hears only from
 * onNext or onError.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class MultiPlanPresenter extends BasePresenter<IMultiPlanView> {


    public MultiPlanPresenter(IMultiPlanView mView) {
        super(mView);
    }

    public void   get_multi_plan(Map<String, Object> params) {
        addSubscription(mApiService.get_multi_plan(params), new Subscriber<MultiPlanResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 0);
            }

            @Override
            public void onNext(MultiPlanResponse multiPlanResponse) {
                mView.onGetMultiPlanSuccess(multiPlanResponse);
            }
        });
    }

    public void   del_multi_plan(Map<String, Object> params) {
        addSubscription(mApiService.del_multi_plan(params), new Subscriber<BaseApiResponse>() {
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
            public void onNext(BaseApiResponse baseApiResponse) {
                mView.onDelMultiPlanSuccess(baseApiResponse);
            }
        });
    }
    /**
     * Takes query params plus a RequestBody built by the caller, and passes both to the API
     * unchanged. The tags 1 and 2 here overlap with MultiFuncPresenter's, so they carry meaning
     * only for an IMultiPlanView.
     */
    public void   send_multi_plan(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.send_multi_plan(params, body), new Subscriber<BaseApiResponse>() {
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
                mView.onSendMultiPlanSuccess(baseApiResponse);
            }
        });
    }


}
