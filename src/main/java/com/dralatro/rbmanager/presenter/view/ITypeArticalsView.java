/*
 * Delivers one category's articles as a HotArticalsResponse, and onError takes only the Throwable.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.HotArticalsResponse;

public interface ITypeArticalsView {
    /**
     * 获取每一个文章分类的文章
     * @param hotArticalsResponse 文章分类的文章
     */
    void onGetTypeArticalsSuccess(HotArticalsResponse hotArticalsResponse);
    void onError(Throwable e);
}
