/*
 * Sends appraisal and token-refresh requests through the inherited mApiService and hands each
 * result to the view. Each call registers its Subscriber with addSubscription. A response goes to
 * the matching success callback, while an error is printed, logged with KLog and passed to
 * mView.onError with a number naming the request that failed. onCompleted does nothing, so the
 * view hears only about data or failure.
 */
package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.AppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IAppraiseView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class AppraisePresenter extends BasePresenter<IAppraiseView> {

    public AppraisePresenter(IAppraiseView view) {
        super(view);
    }

    /**
     * Reports a failure with tag 1. paramMap goes to the API as it is, so the caller builds every
     * request field.
     */
    public void appraiseRepair(Map<String, Object> paramMap){
        addSubscription(mApiService.appraiseRepair(paramMap), new Subscriber<AppraiseResponse>() {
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
            public void onNext(AppraiseResponse responses) {
                mView.onAppraiseSuccess(responses);
            }
        });
    }

    /**
     * Reports a failure with tag 2, so onError can tell a failed refresh from a failed appraisal.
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
