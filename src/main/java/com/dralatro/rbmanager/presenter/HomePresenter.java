/*
 * Sends the home screen's requests through the inherited API service, one public method per
 * endpoint. Each method pairs its call with the view callback for its reply and a fixed error
 * number. Every request goes through the private request overload, which prints the stack trace
 * and then hands the failure and that number to the view's onError. The view decides per number
 * how to react, so a new request needs a number the view's onError already knows.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IHomeView;
import com.tencent.liteav.trtccalling.model.TUICalling;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * The tablet home's requests. Each failure reaches the view with its own code: 1 banners, 2 hot articles, 3 today's
 * time setting, 4 current device, 5 disable mode, 6 system mode, 7 web url, 8 tablet notify, 9 report path,
 * 10 call push, 11 homework plan; the home leaves its page as it is for 8 and 10.
 */
public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(IHomeView view) {
        super(view);
    }

    public void getBanners(Map<String, Object> map) {
        request(mApiService.getBanners(map), 1, r -> mView.onGetBannersInfoSuccess(r));
    }

    public void getHotArticals(Map<String, Object> map) {
        request(mApiService.getHotArticals(map), 2, r -> mView.onGetHotArticalsSuccess(r));
    }

    public void getTodayTimeSetting(Map<String, Object> map) {
        request(mApiService.getTodayTimeSetting(map), 3, r -> mView.onGetTodayTimeSettingSuccess(r));
    }

    /**
     * Uses the same bind-device-list endpoint as the account screen; only the view callback
     * differs.
     */
    public void getCurBindDevice(Map<String, Object> map) {
        request(mApiService.getBindDeviceList(map), 4, r -> mView.onGetCurBindDeviceSuccess(r));
    }

    public void getDisableMode(Map<String, Object> map) {
        request(mApiService.getDisableMode(map), 5, r -> mView.onGetDisableMode(r));
    }

    public void changeSystemMode(Map<String, Object> map) {
        request(mApiService.changeSystemMode(map), 6, r -> mView.onChangeSystemMode(r));
    }

    public void getWebUrl(Map<String, Object> map) {
        request(mApiService.getWebUrl(map), 7, r -> mView.onGetWebUrlSuccess(r));
    }

    public void tabletNotify(Map<String, Object> map) {
        request(mApiService.tabletNotify(map), 8, r -> mView.onTabletNotifySuccess(r));
    }

    public void getShuangshiPath(Map<String, Object> map) {
        request(mApiService.getShuangshiPath(map), 9, r -> mView.onGetShuangshiPathSuccess(r));
    }

    /**
     * The call type is not sent with map; the lambda carries it so the view knows which kind of
     * call the push belonged to once the reply arrives.
     */
    public void parent_call_push(Map<String, Object> map, final TUICalling.Type type) {
        request(mApiService.parent_call_push(map), 10, r -> mView.onCallPushSuccess(r, type));
    }

    public void getHomeworkPlan(Map<String, Object> map) {
        request(mApiService.getHomeworkPlan(map), 11, r -> mView.onGetHomeworkPlanSuccess(r));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        // The stack trace is printed before the view is told, so it is logged even if the view's
        // onError throws.
        request(observable, next, e -> {
            e.printStackTrace();
            mView.onError(e, code);
        });
    }
}
