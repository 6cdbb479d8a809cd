/*
 * Callbacks that deliver the hot help questions to a view, or the throwable raised while loading
 * them.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.HelpHotListResponse;

public interface IHelpHotListView {

    /**
     * 获取热点问题成功
     *
     * @param helpHotListResponse
     */
    void onGetHelpHotListSuccess(HelpHotListResponse helpHotListResponse);

    void onError(Throwable throwable);
}
