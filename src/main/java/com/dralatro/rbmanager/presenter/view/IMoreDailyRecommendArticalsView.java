/*
 * The daily-recommend variant of the "more articles" callbacks. It takes the same
 * MoreHomeHotArticalsResponse, and its onError has no error code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;

public interface IMoreDailyRecommendArticalsView {
    /**
     * 获取更多每日推荐的文章
     * @param moreHomeHotArticalsResponse 获取更多每日推荐的文章
     */
    void onGetMoreDailyRecommendArticalsSuccess(MoreHomeHotArticalsResponse moreHomeHotArticalsResponse);
    void onError(Throwable e);
}
