/*
 * The hot-articles variant of the "more articles" callbacks: it uses the same
 * MoreHomeHotArticalsResponse, and its onError takes only the Throwable.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;

public interface IMoreDailyHotArticalsView {
    /**
     * 获取更多热门文章的返回
     * @param moreHomeHotArticalsResponse 获取更多热门文章的信息
     */
    void onGetMoreDailyHotArticalsSuccess(MoreHomeHotArticalsResponse moreHomeHotArticalsResponse);
    void onError(Throwable e);
}
