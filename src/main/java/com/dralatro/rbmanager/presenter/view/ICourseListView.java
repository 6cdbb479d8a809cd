/*
 * Callbacks delivering the course list to a view, or the error raised while fetching it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.CourseListResponse;

public interface ICourseListView {

    /**
     * 获取课程列表成功
     *
     * @param courseListResponse
     */
    void onGetCourseListSuccess(CourseListResponse courseListResponse);

    void onError(Throwable e);
}
