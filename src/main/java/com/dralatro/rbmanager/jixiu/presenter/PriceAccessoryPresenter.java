package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IPriceAccessoryView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the part prices, 2 for token refresh.
 */
public class PriceAccessoryPresenter extends BasePresenter<IPriceAccessoryView> {

    public PriceAccessoryPresenter(IPriceAccessoryView view) {
        super(view);
    }

    public void getPriceAccessory(Map<String, Object> paramMap) {
        addSubscription(mApiService.getPriceAccessory(paramMap), new Subscriber<PriceAccessoryResponse>() {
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
            public void onNext(PriceAccessoryResponse responses) {
                mView.onGetPriceAccessorySuccess(responses);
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
}
