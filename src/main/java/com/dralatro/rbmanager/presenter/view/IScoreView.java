/*
 * Callbacks for the points screens: sign-in status with the point balance, exchange, the transfer
 * receiver list, the detailed points list, giving points, sign-in history and transfer rules.
 * onMySign and onInvitation both receive a MySignResponse, so the implementer tells them apart by
 * which callback fires, not by the payload type. Every failure comes through onError.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;

public interface IScoreView {

    void onError(Throwable e, int errorCode);

    /**
     * 包含我的积分和签到信息
     *
     * @param response
     */
    void onMySign(MySignResponse response);

    /**
     * 交换积分
     *
     * @param response
     */
    void onInvitation(MySignResponse response);

    /**
     * 转移积分
     *
     * @param response
     */
    void onGetReReceiverListSuccess(ReceiverListResponse response);

    /**
     * 积分详细列表
     *
     * @param response
     */
    void onGetScordDetailedListSuccess(ScordDetailedListResponse response);

    /**
     * 获取赠送积分的返回
     *
     * @param response 是否赠送成功
     */
    void onGetGiveScoreSuccess(GiveScoreResponse response);

    /**
     * 我的签到历史
     *
     * @param response
     */
    void onGetMySignHistorySuccess(MySignHistoryResponse response);

    /**
     * 获取转分规则
     *
     * @param response
     */
    void onGetTransferRuleSuccess(TransferRuleResponse response);
}
