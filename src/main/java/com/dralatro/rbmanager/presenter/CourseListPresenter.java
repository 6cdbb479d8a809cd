package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.CourseListResponse;
import com.dralatro.rbmanager.presenter.view.ICourseListView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the course list.
 */
public class CourseListPresenter extends BasePresenter<ICourseListView> {

    public CourseListPresenter(ICourseListView view) {
        super(view);
    }

    public void getCourseList(Map<String, Object> params) {
        addSubscription(mApiService.getCourseList(params), new Subscriber<CourseListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(CourseListResponse response) {
                mView.onGetCourseListSuccess(response);
            }
        });
    }
}
