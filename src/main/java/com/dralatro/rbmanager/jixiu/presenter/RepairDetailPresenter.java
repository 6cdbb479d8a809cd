package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.BoolResponse;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.FinishInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairDetailResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairDetailView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the detail, 2 for logistics, 3 for token refresh, 4 for WeChat Pay, 5 for Alipay,
 * 6 for finish and give-up, 7 for cancel and the explain texts. Paying for a given-up repair
 * (isGiveUp) uses the ar_ pay endpoints.
 */
public class RepairDetailPresenter extends BasePresenter<IRepairDetailView> {

    public RepairDetailPresenter(IRepairDetailView view) {
        super(view);
    }

    public void getRepairDetail(Map<String, Object> paramMap) {
        addSubscription(mApiService.getRepairDetail(paramMap), new Subscriber<RepairDetailResponse>() {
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
            public void onNext(RepairDetailResponse responses) {
                mView.onGetRepairDetailSuccess(responses);
            }
        });
    }

    public void getLogisticInformation(Map<String, Object> paramMap) {
        addSubscription(mApiService.getLogisticInformation(paramMap), new Subscriber<LogisticInformationResponse>() {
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
            public void onNext(LogisticInformationResponse responses) {
                mView.onGetLogisticInformationSuccess(responses);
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

    public void getWXPayInfo(Map<String, Object> paramMap, boolean isGiveUp) {
        addSubscription(isGiveUp ? mApiService.getWXPayInfo_Qixiu(paramMap)
                : mApiService.getWXPayInfo(paramMap), new Subscriber<WXPayResponse>() {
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
            public void onNext(WXPayResponse responses) {
                mView.onGetWXPayInfoSuccess(responses);
            }
        });
    }

    public void getAliPayInfo(Map<String, Object> paramMap, boolean isGiveUp) {
        addSubscription(isGiveUp ? mApiService.getALiPayInfo_Qixiu(paramMap)
                : mApiService.getALiPayInfo(paramMap), new Subscriber<AliPayResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 5);
            }

            @Override
            public void onNext(AliPayResponse responses) {
                mView.onGetAliPayInfoSuccess(responses);
            }
        });
    }

    public void getFinishInfo(Map<String, Object> paramMap) {
        addSubscription(mApiService.getFinishInfo(paramMap), new Subscriber<FinishInfoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 6);
            }

            @Override
            public void onNext(FinishInfoResponse responses) {
                mView.onGetFinishInfoSuccess(responses);
            }
        });
    }

    public void getRepairGiveNotPay(Map<String, Object> paramMap) {
        addSubscription(mApiService.getRepairGiveNotPay(paramMap), new Subscriber<BoolResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 6);
            }

            @Override
            public void onNext(BoolResponse responses) {
                mView.onGetRepairGiveUpNotPaySuccess(responses);
            }
        });
    }

    public void cancelRepair(Map<String, Object> paramMap) {
        addSubscription(mApiService.cancelRepair(paramMap), new Subscriber<CancelRepairResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 7);
            }

            @Override
            public void onNext(CancelRepairResponse responses) {
                mView.onCancelRepairSuccess(responses);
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
                mView.onError(e, 7);
            }

            @Override
            public void onNext(ExplainResponse responses) {
                mView.onGetExplainSuccess(responses);
            }
        });
    }

    public void getServicePhoneExplain(Map<String, Object> paramMap) {
        addSubscription(mApiService.getExplain(paramMap), new Subscriber<ExplainResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 7);
            }

            @Override
            public void onNext(ExplainResponse responses) {
                mView.onGetServicePhoneSuccess(responses);
            }
        });
    }
}
