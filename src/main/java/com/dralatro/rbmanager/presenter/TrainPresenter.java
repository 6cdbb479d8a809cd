package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MyCourseResponse;
import com.dralatro.rbmanager.mode.response.NavResponse;
import com.dralatro.rbmanager.presenter.view.ITrainView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the open-course tab: error code 1 the grade/subject navigation, 2 my courses.
 */
public class TrainPresenter extends BasePresenter<ITrainView> {

    public TrainPresenter(ITrainView view) {
        super(view);
    }

    public void getNav(Map<String, Object> params) {
        addSubscription(mApiService.getNav(params), new Subscriber<NavResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(NavResponse response) {
                mView.onGetNavSuccess(response);
            }
        });
    }

    public void getMyCourse(Map<String, Object> params) {
        addSubscription(mApiService.getMyCourse(params), new Subscriber<MyCourseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(MyCourseResponse response) {
                mView.onGetMyCourseSuccess(response);
            }
        });
    }
}
