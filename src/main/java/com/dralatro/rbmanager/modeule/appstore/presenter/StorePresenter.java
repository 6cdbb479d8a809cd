package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Requests of the store tab and its pages. Failures go to onError with the request's code: 1 recommend, 2 study, 3 apps, 4 rank, 5 installed apps, 6 update list, 7 remote install.
 */
public class StorePresenter extends BasePresenter<IStoreView> {

    public StorePresenter(IStoreView view) {
        super(view);
    }

    public void store_recommend_page(Map<String, Object> params) {
        request(mApiService.store_recommend_page(params), 1, response -> mView.onGetStoreRecommend(response));
    }

    public void store_study_page(Map<String, Object> params) {
        request(mApiService.store_study_page(params), 2, response -> mView.onGetStoreStudy(response));
    }

    public void store_app_page(Map<String, Object> params) {
        request(mApiService.store_app_page(params), 3, response -> mView.onGetStoreApp(response));
    }

    public void store_rank_page(Map<String, Object> params) {
        request(mApiService.store_rank_page(params), 4, response -> mView.onGetStoreRank(response));
    }

    public void getAppInstalledApps(Map<String, Object> params) {
        request(mApiService.getAppInstallInstalledAppsModel(params), 5,
                response -> mView.onGetAppInstalledApps(response));
    }

    public void getAppInstallUpdateList(Map<String, Object> params) {
        request(mApiService.getAppInstallUpdateListModel(params), 6,
                response -> mView.onAppInstallUpdateList(response));
    }

    public void remoteInstall(Map<String, Object> params, final StoreResponse.Item item) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 7,
                response -> mView.onRemoteInstall(response, item));
    }

    public void remoteInstall(Map<String, Object> params, final int position) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 7,
                response -> mView.onRemoteInstall(response, position));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
