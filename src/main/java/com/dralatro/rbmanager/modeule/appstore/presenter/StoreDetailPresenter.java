package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreDetailResponse;
import com.socks.library.KLog;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Requests of a store app's detail page. Failure codes: 1 detail, 2 child info, 3 installed apps, 4 remote install, 5 install to a group.
 */
public class StoreDetailPresenter extends BasePresenter<IStoreDetailView> {

    public StoreDetailPresenter(IStoreDetailView view) {
        super(view);
    }

    public void store_app_detail(Map<String, Object> params) {
        addSubscription(mApiService.store_app_detail(params),
                new Subscriber<StoreDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(StoreDetailResponse response) {
                        mView.onGetStoreDetail(response);
                    }
                });
    }

    public void getChildInfo(Map<String, Object> params) {
        addSubscription(mApiService.getChildInfo(params),
                new Subscriber<ChildInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 2);
                    }

                    @Override
                    public void onNext(ChildInfoResponse response) {
                        mView.onGetChildInfoSuccess(response);
                    }
                });
    }

    public void getAppInstalledApps(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallInstalledAppsModel(params),
                new Subscriber<AppInstallInstalledAppsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 3);
                    }

                    @Override
                    public void onNext(AppInstallInstalledAppsModel response) {
                        mView.onGetAppInstalledApps(response);
                    }
                });
    }

    public void remoteInstall(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 4);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onRemoteInstall(response);
                    }
                });
    }

    public void postAppInstallRemoteInstallModel(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.postAppInstallRemoteInstallModel(params, body),
                new Subscriber<AppGroupInstallRemoteModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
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
