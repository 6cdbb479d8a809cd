/*
 * Callbacks through which a view receives loaded activity details, or the error that stopped the
 * load.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ActivityDetailResponse;

public interface IActivityDetailView {

    /**
     * 获取活动详情成功
     *
     * @param activityDetailResponse
     */
    void onGetActivityDetailSuccess(ActivityDetailResponse activityDetailResponse);

    void onError(Throwable e);
}
