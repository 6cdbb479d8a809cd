/*
 * Callbacks for the articles the user commented on: success brings a MyCommentsResponse, and
 * onError has no code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MyCommentsResponse;

public interface IMyCommentsView {
    /**
     * 获取我评论的文章
     * @param commentsResponse 评论信息
     */
    void onGetMyCommentsSuccess(MyCommentsResponse commentsResponse);

    void onError(Throwable e);
}
