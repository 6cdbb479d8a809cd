/*
 * Fetches explanation content and refreshes the token through the inherited mApiService, relaying
 * results to the view. addSubscription registers each Subscriber. A response goes to the matching
 * success callback, and an error is printed, logged with KLog and reported through mView.onError
 * with a tag naming the request. Nothing runs on completion.
 */
package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IExplainView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class ExplainPresenter extends BasePresenter<IExplainView> {

    public ExplainPresenter(IExplainView view) {
        super(view);
    }

    /**
     * Failures are tagged 1. The map passes through untouched to the API call.
     */
    public void getExplain(Map<String, Object> paramMap){
        addSubscription(mApiService.getExplain(paramMap), new Subscriber<ExplainResponse>() {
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
            public void onNext(ExplainResponse responses) {
                mView.onGetExplainSuccess(responses);
            }
        });
    }

    /**
     * Failures are tagged 2, so the view's onError can tell a refresh problem from an explanation
     * fetch problem.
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
