package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IChildView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the dual-teacher calendar page. Error codes as the page reads them: 1 the month outline, 2 the day schedule, 3 the banners.
 */
public class ChildPresenter extends BasePresenter<IChildView> {

    public ChildPresenter(IChildView view) {
        super(view);
    }

    public void getMonthOutline(Map<String, Object> params) {
        request(mApiService.getMonthOutline(params), 1, response -> mView.onGetMonthOutlineSuccess(response));
    }

    public void getDayShedule(Map<String, Object> params) {
        request(mApiService.getDayShedule(params), 2, response -> mView.onDaySheduleSuccess(response));
    }

    public void getBanners(Map<String, Object> params) {
        request(mApiService.getBanners(params), 3, response -> mView.onGetBannersInfoSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
