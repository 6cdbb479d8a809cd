/*
 * Requests the course list with the caller's parameters; the reply goes to onGetCourseListSuccess
 * and any failure to the view's one-argument onError, with no code to tell requests apart.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.ICourseListView;

import java.util.Map;

/**
 * Loads the course list.
 */
public class CourseListPresenter extends BasePresenter<ICourseListView> {

    public CourseListPresenter(ICourseListView view) {
        super(view);
    }

    public void getCourseList(Map<String, Object> params) {
        request(mApiService.getCourseList(params), response -> mView.onGetCourseListSuccess(response),
                e -> mView.onError(e));
    }
}
