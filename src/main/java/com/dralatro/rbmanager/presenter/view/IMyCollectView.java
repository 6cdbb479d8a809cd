/*
 * Callbacks for the user's collected articles: success brings a MyCollectResponse, and onError has
 * no code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MyCollectResponse;

public interface IMyCollectView {
    /**
     * 获取我收藏的文章
     * @param collectResponse 收藏的文章信息
     */
    void onGetMyCollectSuccess(MyCollectResponse collectResponse);

    void onError(Throwable e);
}
