/*
 * Loads child information for the share screen: getChildInfo starts one API call through
 * addSubscription and hands the ChildInfoResponse to the IAiShareView. On failure it prints and
 * logs the error and calls onError with code 1, the only code this presenter uses.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class AiSharePresenter extends BasePresenter<IAiShareView> {
    public AiSharePresenter(IAiShareView view) {
        super(view);
    }

    public void getChildInfo(Map<String, Object> params) {
        addSubscription(mApiService.getChildInfo(params),
                new Subscriber<ChildInfoResponse>() {
                    // Empty because onNext already delivers the one result.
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
                    public void onNext(ChildInfoResponse childInfoResponse) {
                        mView.onGetChildInfoSuccess(childInfoResponse);
                    }
                });

    }

}
