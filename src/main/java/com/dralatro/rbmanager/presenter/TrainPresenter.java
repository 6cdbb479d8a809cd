package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ITrainView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the open-course tab: error code 1 the grade/subject navigation, 2 my courses.
 */
public class TrainPresenter extends BasePresenter<ITrainView> {

    public TrainPresenter(ITrainView view) {
        super(view);
    }

    public void getNav(Map<String, Object> params) {
        request(mApiService.getNav(params), 1, response -> mView.onGetNavSuccess(response));
    }

    public void getMyCourse(Map<String, Object> params) {
        request(mApiService.getMyCourse(params), 2, response -> mView.onGetMyCourseSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
