/*
 * Callbacks delivering the check-in lesson report to a view, or the throwable raised while loading
 * it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.LessonReportResponse;

public interface ILessonReportView {

    /**
     * 获取打卡课程成功
     *
     * @param lessonReportResponse
     */
    void onGetLessonReportSuccess(LessonReportResponse lessonReportResponse);

    void onError(Throwable e);

}
