/*
 * Each public method passes its params to one API call. It hands that call to the private request
 * helper with an error code and a view callback, so a new call needs a code the view already
 * handles.
 */
package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * The homework of one device by month. Failures reach the view with 1 (results), 2 (recent plan) or 3 (focus mode).
 */
public class HomeWorkPresenter extends BasePresenter<IHomeWorkView> {

    public HomeWorkPresenter(IHomeWorkView view) {
        super(view);
    }

    public void getHomeworkResult(Map<String, Object> params) {
        request(mApiService.getHomeworkResult(params), 1, r -> mView.onGetHomeworkResultSuccess(r));
    }

    public void getHomeworkPlan(Map<String, Object> params) {
        request(mApiService.getHomeworkPlan(params), 2, r -> mView.onGetHomeworkPlanSuccess(r));
    }

    public void updateFocusMode(Map<String, Object> params) {
        request(mApiService.updateFocusMode(params), 3, r -> mView.onUpdateForceModeSuccess(r));
    }

    /**
     * Both branches check mView first, so an answer that arrives after the view is gone is
     * dropped. Errors are printed before onError receives the code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, response -> {
            if (mView != null) next.call(response);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, code);
        });
    }
}
