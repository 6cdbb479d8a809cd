package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.CollectCourseEventResponse;
import com.dralatro.rbmanager.mode.response.CourseDetailResponse;
import com.dralatro.rbmanager.mode.response.PlayVideoEventResponse;
import com.dralatro.rbmanager.presenter.view.ICourseDetailView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a course and sends its events: error code 1 the course, 2 collect, 3 cancel collect, 4 play, 5 share.
 */
public class CourseDetailPresenter extends BasePresenter<ICourseDetailView> {

    public CourseDetailPresenter(ICourseDetailView view) {
        super(view);
    }

    public void getCourseDetail(Map<String, Object> params) {
        addSubscription(mApiService.getCourseDetail(params), new Subscriber<CourseDetailResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(CourseDetailResponse response) {
                mView.onGetCourseDetailSuccess(response);
            }
        });
    }

    public void collectCourseEvent(Map<String, Object> params) {
        addSubscription(mApiService.collectCourseEvent(params), new Subscriber<CollectCourseEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(CollectCourseEventResponse response) {
                mView.onCollectCourseEventSuccess(response);
            }
        });
    }

    public void cancelCollectCourseEvent(Map<String, Object> params) {
        addSubscription(mApiService.cancelCollectCourseEvent(params), new Subscriber<CollectCourseEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(CollectCourseEventResponse response) {
                mView.onCancelCollectCourseEventSuccess(response);
            }
        });
    }

    public void playVideoEvent(Map<String, Object> params) {
        addSubscription(mApiService.playVideoEvent(params), new Subscriber<PlayVideoEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(PlayVideoEventResponse response) {
                mView.onPlayVideoEventSuccess(response);
            }
        });
    }

    public void shareCourseEvent(Map<String, Object> params) {
        addSubscription(mApiService.shareCourseEvent(params), new Subscriber<PlayVideoEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 5);
            }

            @Override
            public void onNext(PlayVideoEventResponse response) {
                mView.onShareCourseEventSuccess(response);
            }
        });
    }
}
