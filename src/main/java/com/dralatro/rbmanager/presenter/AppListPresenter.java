package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * App list and app control requests of the app-manager tabs. Failures reach onError with the code of
 * the request: 1 app list, 2 control apps, 3 control status, 4 allow password and allow hide, 6 system mode.
 */
public class AppListPresenter extends BasePresenter<IAppListView> {

    public AppListPresenter(IAppListView view) {
        super(view);
    }

    public void getAppList(Map<String, Object> params) {
        request(mApiService.getAppList(params), 1, response -> mView.onGetAppListSuccess(response));
    }

    public void controlApps(Map<String, Object> params) {
        request(mApiService.controlApps(params), 2, response -> mView.onControlAppsSuccess(response));
    }

    public void getControlStatus(Map<String, Object> params) {
        request(mApiService.getControlStatus(params), 3, response -> mView.onGetControlStatusSuccess(response));
    }

    public void updateAllowPwd(Map<String, Object> params) {
        request(mApiService.updateAllowPwd(params), 4, response -> mView.onUpdateAllowPwd(response));
    }

    public void setAllowHide(Map<String, Object> params, final int allowHide) {
        request(mApiService.setAllowHide(params), 4, response -> mView.onSetAllowHide(response, allowHide));
    }

    public void updateAppSystemMode(Map<String, Object> params) {
        request(mApiService.updateAppSystemMode(params), 6, response -> mView.onUpdateSystemModeSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure's message is logged and goes to the
     * view's onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, code);
        });
    }
}
