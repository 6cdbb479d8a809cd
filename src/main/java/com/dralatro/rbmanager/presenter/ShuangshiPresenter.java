package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IShuangshiView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the dual-teacher weekly report: error code 1 the week list, 2 the report.
 */
public class ShuangshiPresenter extends BasePresenter<IShuangshiView> {

    public ShuangshiPresenter(IShuangshiView view) {
        super(view);
    }

    public void getWeekList(Map<String, Object> params) {
        request(mApiService.getWeekList(params), 1, response -> mView.onGetWeekListSuccess(response));
    }

    public void getWeeklyReport(Map<String, Object> params) {
        request(mApiService.getWeeklyReport(params), 2, response -> mView.onWeeklyReportSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
