/*
 * Callbacks for a course's table of contents: the section list load, and collecting or cancelling
 * collection of the course. Both collection callbacks return CollectEventResponse.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BookSectionResponse;
import com.dralatro.rbmanager.mode.response.CollectEventResponse;

public interface IBookSectionView {

    /**
     * 获取目录成功
     *
     * @param sectionResponse
     */
    void onGetBookSectionSuccess(BookSectionResponse sectionResponse);

    /**
     * 收藏课程成功
     *
     * @param response
     */
    void onCollectEventSuccess(CollectEventResponse response);

    /**
     * 取消收藏课程成功
     *
     * @param response
     */
    void onCancelCollectEventSuccess(CollectEventResponse response);

    /**
     * This is the shared failure path for all three requests, tagged with an int code.
     */
    void onError(Throwable e, int code);
}
