package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DaySheduleResponse;
import com.dralatro.rbmanager.mode.response.MonthOutlineResponse;
import com.dralatro.rbmanager.presenter.view.IChildView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the dual-teacher calendar page. Error codes as the page reads them: 1 the month outline, 2 the day schedule, 3 the banners.
 */
public class ChildPresenter extends BasePresenter<IChildView> {

    public ChildPresenter(IChildView view) {
        super(view);
    }

    public void getMonthOutline(Map<String, Object> params) {
        addSubscription(mApiService.getMonthOutline(params), new Subscriber<MonthOutlineResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(MonthOutlineResponse response) {
                mView.onGetMonthOutlineSuccess(response);
            }
        });
    }

    public void getDayShedule(Map<String, Object> params) {
        addSubscription(mApiService.getDayShedule(params), new Subscriber<DaySheduleResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DaySheduleResponse response) {
                mView.onDaySheduleSuccess(response);
            }
        });
    }

    public void getBanners(Map<String, Object> params) {
        addSubscription(mApiService.getBanners(params), new Subscriber<BannersResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(BannersResponse response) {
                mView.onGetBannersInfoSuccess(response);
            }
        });
    }
}
