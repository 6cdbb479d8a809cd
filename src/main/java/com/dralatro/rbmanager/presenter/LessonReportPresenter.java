package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.LessonReportResponse;
import com.dralatro.rbmanager.presenter.view.ILessonReportView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the report of one dual-teacher lesson.
 */
public class LessonReportPresenter extends BasePresenter<ILessonReportView> {

    public LessonReportPresenter(ILessonReportView view) {
        super(view);
    }

    public void getLessonReport(Map<String, Object> params) {
        addSubscription(mApiService.getLessonReport(params), new Subscriber<LessonReportResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(LessonReportResponse response) {
                mView.onGetLessonReportSuccess(response);
            }
        });
    }
}
