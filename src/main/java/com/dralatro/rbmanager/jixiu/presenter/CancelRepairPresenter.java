/*
 * Sends repair-cancel and token-refresh requests through the inherited mApiService and reports
 * back to the view. Each Subscriber is registered through addSubscription. Success forwards the
 * response object unchanged, while failure prints the stack trace, logs the message with KLog and
 * calls mView.onError with a tag for the request. Completion is ignored, so the view only sees a
 * response or an error.
 */
package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.ICancelRepairView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class CancelRepairPresenter extends BasePresenter<ICancelRepairView> {

    public CancelRepairPresenter(ICancelRepairView view) {
        super(view);
    }

    /**
     * Failures carry tag 1. The parameter map is passed straight to the API call without being
     * checked or changed.
     */
    public void cancelRepair(Map<String, Object> paramMap){
        addSubscription(mApiService.cancelRepair(paramMap), new Subscriber<CancelRepairResponse>() {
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
            public void onNext(CancelRepairResponse responses) {
                mView.onCancelRepairSuccess(responses);
            }
        });
    }

    /**
     * Failures carry tag 2, which keeps a failed refresh apart from a failed cancel in the shared
     * onError callback.
     */
    public void refreshToken(Map<String, Object> paramMap){
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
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
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }
}
