package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairDetailView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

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
        request(mApiService.getRepairDetail(paramMap), 1, responses -> mView.onGetRepairDetailSuccess(responses));
    }

    public void getLogisticInformation(Map<String, Object> paramMap) {
        request(mApiService.getLogisticInformation(paramMap), 2,
                responses -> mView.onGetLogisticInformationSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 3, responses -> mView.onRefreshTokenSuccess(responses));
    }

    public void getWXPayInfo(Map<String, Object> paramMap, boolean isGiveUp) {
        request(isGiveUp ? mApiService.getWXPayInfo_Qixiu(paramMap) : mApiService.getWXPayInfo(paramMap), 4,
                responses -> mView.onGetWXPayInfoSuccess(responses));
    }

    public void getAliPayInfo(Map<String, Object> paramMap, boolean isGiveUp) {
        request(isGiveUp ? mApiService.getALiPayInfo_Qixiu(paramMap) : mApiService.getALiPayInfo(paramMap), 5,
                responses -> mView.onGetAliPayInfoSuccess(responses));
    }

    public void getFinishInfo(Map<String, Object> paramMap) {
        request(mApiService.getFinishInfo(paramMap), 6, responses -> mView.onGetFinishInfoSuccess(responses));
    }

    public void getRepairGiveNotPay(Map<String, Object> paramMap) {
        request(mApiService.getRepairGiveNotPay(paramMap), 6,
                responses -> mView.onGetRepairGiveUpNotPaySuccess(responses));
    }

    public void cancelRepair(Map<String, Object> paramMap) {
        request(mApiService.cancelRepair(paramMap), 7, responses -> mView.onCancelRepairSuccess(responses));
    }

    public void getExplain(Map<String, Object> paramMap) {
        request(mApiService.getExplain(paramMap), 7, responses -> mView.onGetExplainSuccess(responses));
    }

    public void getServicePhoneExplain(Map<String, Object> paramMap) {
        request(mApiService.getExplain(paramMap), 7, responses -> mView.onGetServicePhoneSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
