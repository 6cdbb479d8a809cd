package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IPeriodView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the period, 2 for token refresh, 3 for the bound devices' equipment info.
 */
public class PeroidPresenter extends BasePresenter<IPeriodView> {

    public PeroidPresenter(IPeriodView view) {
        super(view);
    }

    public void getDevicePeriodInfo(Map<String, Object> paramMap) {
        addSubscription(mApiService.getDevicePeriodInfo(paramMap), new Subscriber<DevicePeriodInfoResponse>() {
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
            public void onNext(DevicePeriodInfoResponse responses) {
                mView.onGetPeriodSuccess(responses);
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

    public void getFaultEquipInfo(Map<String, Object> paramMap) {
        addSubscription(mApiService.getFaultEquipInfo(paramMap), new Subscriber<EquipInfoResponse>() {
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
            public void onNext(EquipInfoResponse responses) {
                mView.onGetEquipInoSuccess(responses);
            }
        });
    }
}
