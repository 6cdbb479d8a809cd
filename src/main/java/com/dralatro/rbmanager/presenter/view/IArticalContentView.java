/*
 * Callbacks for an article page: the content load, plus share, view, approve, disapprove, collect
 * and uncollect events.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ApproveArticalResponse;
import com.dralatro.rbmanager.mode.response.ArticalContentResponse;
import com.dralatro.rbmanager.mode.response.ViewArticalEventResponse;

public interface IArticalContentView {

    /**
     * 获取文章内容成功
     *
     * @param course
     */
    void onGetArticalContentSuccess(ArticalContentResponse course);

    void onError(Throwable e, int code);

    /**
     * Share and view both return ViewArticalEventResponse, and the four approve and collect
     * callbacks share ApproveArticalResponse. The method name is the only thing that tells them
     * apart.
     */
    void onShareArticalEventSuccess(ViewArticalEventResponse response);

    void onViewArticalEventSuccess(ViewArticalEventResponse response);

    void onApproveArticalEventSuccess(ApproveArticalResponse response);

    void onDisApproveArticalEventSuccess(ApproveArticalResponse response);

    void onDisCollectArticalEventSuccess(ApproveArticalResponse response);

    void onCollectArticalEventSuccess(ApproveArticalResponse response);
}
