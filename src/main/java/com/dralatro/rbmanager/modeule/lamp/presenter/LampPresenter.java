/*
 * Sends the three lamp API requests through the inherited service and subscription helper and
 * passes each result back to the view. Each request takes a parameter map that goes straight to
 * the service. A response goes to the matching success callback. An error is printed, logged and
 * passed to onError with a fixed action code, so the view can tell which request failed.
 */
package com.dralatro.rbmanager.modeule.lamp.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class LampPresenter extends BasePresenter<ILampView> {

    public LampPresenter(ILampView view) {
        super(view);
    }

    public void getLampInfo(Map<String, Object> params) {
        addSubscription(mApiService.get_lamp_info(params), new Subscriber<LampInfoRespone>() {
            // Nothing happens on completion; all work is done per emitted response or error.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks a failed info fetch; the switch and system handlers use 2 and 3,
                // and the view tells the three apart only by these numbers.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(LampInfoRespone respone) {
                mView.onGetLampInfoSuccess(respone);
            }
        });
    }

    public void setLampSwitch(Map<String, Object> params) {
        addSubscription(mApiService.set_lamp_switch(params), new Subscriber<BaseApiResponse>() {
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
            public void onNext(BaseApiResponse respone) {
                mView.onSetLampSwitchSuccess(respone);
            }
        });
    }

    public void setLampSystem(Map<String, Object> params) {
        addSubscription(mApiService.set_lamp_system(params), new Subscriber<BaseApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BaseApiResponse respone) {
                mView.onSetLampSystemSuccess(respone);
            }
        });
    }
}
