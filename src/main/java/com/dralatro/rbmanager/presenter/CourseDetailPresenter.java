package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ICourseDetailView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads a course and sends its events: error code 1 the course, 2 collect, 3 cancel collect, 4 play, 5 share.
 */
public class CourseDetailPresenter extends BasePresenter<ICourseDetailView> {

    public CourseDetailPresenter(ICourseDetailView view) {
        super(view);
    }

    public void getCourseDetail(Map<String, Object> params) {
        request(mApiService.getCourseDetail(params), 1, response -> mView.onGetCourseDetailSuccess(response));
    }

    public void collectCourseEvent(Map<String, Object> params) {
        request(mApiService.collectCourseEvent(params), 2, response -> mView.onCollectCourseEventSuccess(response));
    }

    public void cancelCollectCourseEvent(Map<String, Object> params) {
        request(mApiService.cancelCollectCourseEvent(params), 3,
                response -> mView.onCancelCollectCourseEventSuccess(response));
    }

    public void playVideoEvent(Map<String, Object> params) {
        request(mApiService.playVideoEvent(params), 4, response -> mView.onPlayVideoEventSuccess(response));
    }

    public void shareCourseEvent(Map<String, Object> params) {
        request(mApiService.shareCourseEvent(params), 5, response -> mView.onShareCourseEventSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
