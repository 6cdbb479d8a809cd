/*
 * Sends one lesson-report request and hands its reply, or its failure, straight to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ILessonReportView;

import java.util.Map;

/**
 * Loads the report of one dual-teacher lesson.
 */
public class LessonReportPresenter extends BasePresenter<ILessonReportView> {

    public LessonReportPresenter(ILessonReportView view) {
        super(view);
    }

    public void getLessonReport(Map<String, Object> params) {
        // There is only one request here, so the failure goes to the view's one-argument onError
        // with no code.
        request(mApiService.getLessonReport(params), response -> mView.onGetLessonReportSuccess(response),
                e -> mView.onError(e));
    }
}
