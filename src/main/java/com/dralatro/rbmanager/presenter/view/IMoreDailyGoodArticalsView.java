/*
 * Success receives a MoreHomeHotArticalsResponse, the type shared by the other "more articles"
 * views, and onError carries no error code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;

public interface IMoreDailyGoodArticalsView {
    /**
     * 获取更多热门文章的返回
     * @param moreHomeHotArticalsResponse 获取更多热门文章的信息
     */
    void onGetMoreDailyGoodArticalsSuccess(MoreHomeHotArticalsResponse moreHomeHotArticalsResponse);
    void onError(Throwable e);
}
