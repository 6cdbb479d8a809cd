/*
 * Turns each of the three whitelist API calls into a subscription whose results are forwarded to
 * the view. Each method builds a Subscriber that passes onNext to the matching view callback and
 * onError to mView.onError with its own code (0x1 list, 0x2 candidates, 0x3 update), then
 * registers it with addSubscription together with the observable from mApiService. onCompleted
 * does nothing, so the view only ever hears about one response or one error per call.
 */
package com.dralatro.rbmanager.modeule.limitwhite;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**白名单包，网络请求接口
 */
public class LimitWhitePresenter extends BasePresenter<ILimitWhiteView> {

    public LimitWhitePresenter(ILimitWhiteView view) {
        super(view);
    }

    public void get_device_whitelist(Map<String, Object> params) {
        Subscriber<DeviceWhiteResponse> subscriber = new Subscriber<DeviceWhiteResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace and message are only logged; the view decides how to report the
                // error.
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 0x1);
            }

            @Override
            public void onNext(DeviceWhiteResponse response) {
                mView.onGetDeviceWhiteSuccess(response);
            }
        };
        Observable<DeviceWhiteResponse> observable = mApiService.get_device_whitelist(params);

        addSubscription(observable, subscriber);
    }

    public void get_candidate_list(Map<String, Object> params) {
        Subscriber<CandidateResponse> subscriber = new Subscriber<CandidateResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 0x2);
            }

            @Override
            public void onNext(CandidateResponse response) {
                mView.onGetCandidateWhiteSuccess(response);
            }
        };
        Observable<CandidateResponse> observable = mApiService.get_candidate_list(params);

        addSubscription(observable, subscriber);
    }

    /**
     * pack_name and status are captured as finals so onNext can return them unchanged, telling the
     * view which change the response belongs to.
     */
    public void update_device_whitelist(Map<String, Object> params, final String pack_name, final int status) {
        Subscriber<BaseApiResponse> subscriber = new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 0x3);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                mView.onUpdateWhiteSuccess(response, pack_name, status);
            }
        };
        Observable<BaseApiResponse> observable = mApiService.update_device_whitelist(params);

        addSubscription(observable, subscriber);
    }
}
