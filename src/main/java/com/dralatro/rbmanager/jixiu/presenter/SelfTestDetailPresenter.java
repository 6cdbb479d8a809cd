package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestAppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDetailResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestDetailView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the detail, 2 for the rating, 3 for token refresh.
 */
public class SelfTestDetailPresenter extends BasePresenter<ISelfTestDetailView> {

    public SelfTestDetailPresenter(ISelfTestDetailView view) {
        super(view);
    }

    public void getSelfTestDetail(Map<String, Object> paramMap) {
        addSubscription(mApiService.getSelfTestDetail(paramMap), new Subscriber<SelfTestDetailResponse>() {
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
            public void onNext(SelfTestDetailResponse responses) {
                mView.onGetSelfTestDetailSuccess(responses);
            }
        });
    }

    public void selfTestAppraise(Map<String, Object> paramMap) {
        addSubscription(mApiService.selfTestAppraise(paramMap), new Subscriber<SelfTestAppraiseResponse>() {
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
            public void onNext(SelfTestAppraiseResponse responses) {
                mView.onSelfTestAppraiseSuccess(responses);
            }
        });
    }

    public void refreshToken(Map<String, Object> paramMap) {
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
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
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }
}
