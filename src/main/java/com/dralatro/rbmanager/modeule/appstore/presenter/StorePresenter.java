package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Requests of the store tab and its pages. Failures go to onError with the request's code: 1 recommend, 2 study, 3 apps, 4 rank, 5 installed apps, 6 update list, 7 remote install.
 */
public class StorePresenter extends BasePresenter<IStoreView> {

    public StorePresenter(IStoreView view) {
        super(view);
    }

    public void store_recommend_page(Map<String, Object> params) {
        addSubscription(mApiService.store_recommend_page(params),
                new Subscriber<StoreResponse>() {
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
                    public void onNext(StoreResponse response) {
                        mView.onGetStoreRecommend(response);
                    }
                });
    }

    public void store_study_page(Map<String, Object> params) {
        addSubscription(mApiService.store_study_page(params),
                new Subscriber<StoreResponse>() {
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
                    public void onNext(StoreResponse response) {
                        mView.onGetStoreStudy(response);
                    }
                });
    }

    public void store_app_page(Map<String, Object> params) {
        addSubscription(mApiService.store_app_page(params),
                new Subscriber<StoreResponse>() {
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
                    public void onNext(StoreResponse response) {
                        mView.onGetStoreApp(response);
                    }
                });
    }

    public void store_rank_page(Map<String, Object> params) {
        addSubscription(mApiService.store_rank_page(params),
                new Subscriber<StoreRankResponse>() {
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
                    public void onNext(StoreRankResponse response) {
                        mView.onGetStoreRank(response);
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
                        mView.onError(e, 5);
                    }

                    @Override
                    public void onNext(AppInstallInstalledAppsModel response) {
                        mView.onGetAppInstalledApps(response);
                    }
                });
    }

    public void getAppInstallUpdateList(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallUpdateListModel(params),
                new Subscriber<AppInstallUpdateListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 6);
                    }

                    @Override
                    public void onNext(AppInstallUpdateListModel response) {
                        mView.onAppInstallUpdateList(response);
                    }
                });
    }

    public void remoteInstall(Map<String, Object> params, final StoreResponse.Item item) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 7);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onRemoteInstall(response, item);
                    }
                });
    }

    public void remoteInstall(Map<String, Object> params, final int position) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 7);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onRemoteInstall(response, position);
                    }
                });
    }

}
