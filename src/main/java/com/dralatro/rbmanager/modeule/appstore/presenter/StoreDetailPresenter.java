package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * Requests of a store app's detail page. Failure codes: 1 detail, 2 child info, 3 installed apps, 4 remote install, 5 install to a group.
 */
public class StoreDetailPresenter extends BasePresenter<IStoreDetailView> {

    public StoreDetailPresenter(IStoreDetailView view) {
        super(view);
    }

    public void store_app_detail(Map<String, Object> params) {
        request(mApiService.store_app_detail(params), 1, response -> mView.onGetStoreDetail(response));
    }

    public void getChildInfo(Map<String, Object> params) {
        request(mApiService.getChildInfo(params), 2, response -> mView.onGetChildInfoSuccess(response));
    }

    public void getAppInstalledApps(Map<String, Object> params) {
        request(mApiService.getAppInstallInstalledAppsModel(params), 3,
                response -> mView.onGetAppInstalledApps(response));
    }

    public void remoteInstall(Map<String, Object> params) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 4, response -> mView.onRemoteInstall(response));
    }

    public void postAppInstallRemoteInstallModel(Map<String, Object> params, RequestBody body) {
        request(mApiService.postAppInstallRemoteInstallModel(params, body), 5,
                response -> mView.onPostRemoteInstall(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
