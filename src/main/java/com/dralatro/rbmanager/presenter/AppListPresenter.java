package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * App list and app control requests of the app-manager tabs. Failures reach onError with the code of
 * the request: 1 app list, 2 control apps, 3 control status, 4 allow password and allow hide, 6 system mode.
 */
public class AppListPresenter extends BasePresenter<IAppListView> {

    public AppListPresenter(IAppListView view) {
        super(view);
    }

    public void getAppList(Map<String, Object> params) {
        addSubscription(mApiService.getAppList(params), new Subscriber<AppListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(AppListResponse response) {
                mView.onGetAppListSuccess(response);
            }
        });
    }

    public void controlApps(Map<String, Object> params) {
        addSubscription(mApiService.controlApps(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onControlAppsSuccess(response);
            }
        });
    }

    public void getControlStatus(Map<String, Object> params) {
        addSubscription(mApiService.getControlStatus(params), new Subscriber<ControlStatusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(ControlStatusResponse response) {
                mView.onGetControlStatusSuccess(response);
            }
        });
    }

    public void updateAllowPwd(Map<String, Object> params) {
        addSubscription(mApiService.updateAllowPwd(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onUpdateAllowPwd(response);
            }
        });
    }

    public void setAllowHide(Map<String, Object> params, final int allowHide) {
        addSubscription(mApiService.setAllowHide(params), new Subscriber<AllowHideResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(AllowHideResponse response) {
                mView.onSetAllowHide(response, allowHide);
            }
        });
    }

    public void updateAppSystemMode(Map<String, Object> params) {
        addSubscription(mApiService.updateAppSystemMode(params), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 6);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onUpdateSystemModeSuccess(response);
            }
        });
    }
}
