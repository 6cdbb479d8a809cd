/*
 * Callbacks for a repair detail view that runs many separate requests: detail, cancel, AliPay and
 * WXPay info, finish info, explain text, service phone, give-up-not-pay and logistics. Each
 * request has its own success method, while every failure goes through the one onError together
 * with an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.BoolResponse;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.FinishInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.LogisticInformationResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairDetailResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;

public interface IRepairDetailView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetRepairDetailSuccess(RepairDetailResponse response);

    void onCancelRepairSuccess(CancelRepairResponse response);

    /**
     * AliPay and WXPay info come back through separate methods with their own response types.
     */
    void onGetAliPayInfoSuccess(AliPayResponse response);

    void onGetWXPayInfoSuccess(WXPayResponse response);

    void onGetFinishInfoSuccess(FinishInfoResponse response);

    /**
     * This and onGetServicePhoneSuccess both receive an ExplainResponse, so an implementer can
     * tell the two results apart only by which method is called.
     */
    void onGetExplainSuccess(ExplainResponse response);

    void onGetServicePhoneSuccess(ExplainResponse response);

    /**
     * Reports its result as a generic BoolResponse rather than a dedicated response type.
     */
    void onGetRepairGiveUpNotPaySuccess(BoolResponse response);

    void onGetLogisticInformationSuccess(LogisticInformationResponse response);

}
