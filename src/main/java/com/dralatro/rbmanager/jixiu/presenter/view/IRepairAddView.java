/*
 * Callbacks for adding a repair and the lookups around it: explain text, an estimate, a period
 * file upload and exp filter data, plus a token-refresh result and one shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.ExpFilterResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairAddResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;

public interface IRepairAddView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetExplainSuccess(ExplainResponse response);

    void onRepairAddSuccess(RepairAddResponse response);

    /**
     * The estimate arrives as a PriceAccessoryResponse, the same type IPriceAccessoryView
     * receives.
     */
    void onGetEstimateSuccess(PriceAccessoryResponse response);

    void onUploadPeriodFileSuccess(UploadPeriodFileResponse response);

    /**
     * The only callback here that passes an extra int alongside the response, and unlike its
     * neighbours its name has no Success suffix.
     */
    void onGetExpFilter(ExpFilterResponse response, int type);
}
