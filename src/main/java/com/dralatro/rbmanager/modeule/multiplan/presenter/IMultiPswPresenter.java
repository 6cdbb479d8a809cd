/*
 * Fetches the control password for an IMultiPswView and returns the parsed reply through
 * onGetPswSuccess. Errors are printed and logged, then passed to onError with request type 0.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class IMultiPswPresenter extends BasePresenter<IMultiPswView> {


    public IMultiPswPresenter(IMultiPswView mView) {
        super(mView);
    }

    /**
     * MultiFuncPresenter.get_control_pwd calls the same API, but this version carries no Func and
     * reports errors as type 0 rather than 15.
     */
    public void   get_control_pwd(Map<String, Object> params) {
        addSubscription(mApiService.get_control_pwd(params), new Subscriber<MultiPswResponse>() {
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
            public void onNext(MultiPswResponse multiFuncResponse) {
                mView.onGetPswSuccess(multiFuncResponse);
            }
        });
    }
}
