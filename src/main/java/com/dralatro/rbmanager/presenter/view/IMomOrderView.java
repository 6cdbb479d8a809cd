/*
 * Callbacks for loading orders and removing a blacklist entry. onGetMomOrderSuccess also receives
 * an int operation beside the response, and both requests share onError.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;

public interface IMomOrderView {

    void onGetMomOrderSuccess(MomOrderResponse orderResponse, int operation);

    void onError(Throwable e, int errCode);

    /**删除黑名单成功
     * @param response
     */
    void onRemoveDisableSuccess(SetTimeResponse response);
}
