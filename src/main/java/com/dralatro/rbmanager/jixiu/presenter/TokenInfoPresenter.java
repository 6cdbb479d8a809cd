package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.BanResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.ITokenInfoView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for token info, 2 for token refresh, 3 for explain, 4 for ban.
 */
public class TokenInfoPresenter extends BasePresenter<ITokenInfoView> {

    public TokenInfoPresenter(ITokenInfoView view) {
        super(view);
    }

    public void getTokenInfo(Map<String, Object> paramMap, Map<String, Object> authMap) {
        addSubscription(mApiService.getTokenInfo(paramMap, authMap), new Subscriber<OauthTokenResponse>() {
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
            public void onNext(OauthTokenResponse responses) {
                mView.onGetTokenInfoSuccess(responses);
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
                mView.onError(e, 2);
            }

            @Override
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }

    public void getExplain(Map<String, Object> paramMap) {
        addSubscription(mApiService.getExplain(paramMap), new Subscriber<ExplainResponse>() {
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
            public void onNext(ExplainResponse responses) {
                mView.onGetExplainSuccess(responses);
            }
        });
    }

    public void getBan(Map<String, Object> paramMap) {
        addSubscription(mApiService.getBan(paramMap), new Subscriber<BanResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(BanResponse responses) {
                mView.onGetBanSuccess(responses);
            }
        });
    }
}
