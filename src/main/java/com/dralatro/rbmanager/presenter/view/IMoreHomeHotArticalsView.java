/*
 * The home hot-articles variant. Success gets a MoreHomeHotArticalsResponse, and failure gets only
 * a Throwable, with no code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;

public interface IMoreHomeHotArticalsView {
    /**
     * 获取更多热门文章的返回
     * @param moreHomeHotArticalsResponse 获取更多热门文章的信息
     */
    void onGetMoreHomeHotArticalsSuccess(MoreHomeHotArticalsResponse moreHomeHotArticalsResponse);
    void onError(Throwable e);
}
