package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDamageResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestListResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the categories, 2 for the list, 3 for token refresh.
 */
public class SelfTestPresenter extends BasePresenter<ISelfTestView> {

    public SelfTestPresenter(ISelfTestView view) {
        super(view);
    }

    public void getSelfTestDamage(Map<String, Object> paramMap) {
        addSubscription(mApiService.getSelfTestDamage(paramMap), new Subscriber<SelfTestDamageResponse>() {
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
            public void onNext(SelfTestDamageResponse responses) {
                mView.onGetSelfTestDamageSuccess(responses);
            }
        });
    }

    public void getSelfTestList(Map<String, Object> paramMap) {
        addSubscription(mApiService.getSelfTestList(paramMap), new Subscriber<SelfTestListResponse>() {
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
            public void onNext(SelfTestListResponse responses) {
                mView.onGetSelfTestListSuccess(responses);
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
