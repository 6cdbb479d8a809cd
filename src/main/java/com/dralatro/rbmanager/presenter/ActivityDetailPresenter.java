/*
 * Presenter that fetches an activity's detail through the base presenter's API service and reports
 * the result or the error to its IActivityDetailView.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ActivityDetailResponse;
import com.dralatro.rbmanager.presenter.view.IActivityDetailView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class ActivityDetailPresenter extends BasePresenter<IActivityDetailView> {

    public ActivityDetailPresenter(IActivityDetailView mView) {
        super(mView);
    }




    /**
     * The caller's map is passed to mApiService.getActivityDetail and the call is registered
     * through addSubscription; each response goes to onGetActivityDetailSuccess, and completion is
     * ignored.
     */
    public void getActivityDetail(Map<String, Object> map) {
        addSubscription(mApiService.getActivityDetail(map), new Subscriber<ActivityDetailResponse>() {
            @Override
            public void onCompleted() {

            }

            // The stack trace is printed and the message logged before the view gets the original
            // throwable.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e);
            }

            @Override
            public void onNext(ActivityDetailResponse response) {
                mView.onGetActivityDetailSuccess(response);
            }
        });
    }
}
