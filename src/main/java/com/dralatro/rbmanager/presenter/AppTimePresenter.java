package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.socks.library.KLog;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * One app's mode and time rules. Failures reach onError with the code of the request: 1 app detail,
 * 2 control apps, 3 delete third-party app, 4 remote install, 5 group remote install.
 */
public class AppTimePresenter extends BasePresenter<IAppTimeView> {

    public AppTimePresenter(IAppTimeView view) {
        super(view);
    }

    public void getAppDetail(Map<String, Object> params) {
        addSubscription(mApiService.getAppDetail(params), new Subscriber<AppDetailResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(AppDetailResponse response) {
                mView.onGetAppDetailSuccess(response);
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

    public void deleteThirdApp(Map<String, Object> params, RequestBody packName) {
        addSubscription(mApiService.deleteThirdApp(params, packName), new Subscriber<DeleteThirdAppResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(DeleteThirdAppResponse response) {
                mView.onDeleteAppTimeSuccess(response);
            }
        });
    }

    public void getAppInstallRemoteInstallModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params), new Subscriber<AppInstallRemoteInstallModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(AppInstallRemoteInstallModel response) {
                mView.onGetAppInstallRemoteInstallModel(response);
            }
        });
    }

    public void postAppInstallRemoteInstallModel(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.postAppInstallRemoteInstallModel(params, body), new Subscriber<AppGroupInstallRemoteModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 5);
            }

            @Override
            public void onNext(AppGroupInstallRemoteModel response) {
                mView.onPostRemoteInstall(response);
            }
        });
    }
}
