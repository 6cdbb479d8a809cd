package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.WeekListResponse;
import com.dralatro.rbmanager.mode.response.WeeklyReportResponse;
import com.dralatro.rbmanager.presenter.view.IShuangshiView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the dual-teacher weekly report: error code 1 the week list, 2 the report.
 */
public class ShuangshiPresenter extends BasePresenter<IShuangshiView> {

    public ShuangshiPresenter(IShuangshiView view) {
        super(view);
    }

    public void getWeekList(Map<String, Object> params) {
        addSubscription(mApiService.getWeekList(params), new Subscriber<WeekListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(WeekListResponse response) {
                mView.onGetWeekListSuccess(response);
            }
        });
    }

    public void getWeeklyReport(Map<String, Object> params) {
        addSubscription(mApiService.getWeeklyReport(params), new Subscriber<WeeklyReportResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(WeeklyReportResponse response) {
                mView.onWeeklyReportSuccess(response);
            }
        });
    }
}
