/*
 * Turns each store-screen action into one API call. Each public method asks mApiService for an
 * Observable built from the caller's params. It passes that Observable to request with a fixed
 * failure code and a lambda that forwards the typed reply to one IAppInstallView callback. Each
 * call stands alone, and the only shared state is the mView and mApiService that the base class
 * supplies.
 */
package com.dralatro.rbmanager.RemoteAppInstall.Presenter;

import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.base.BasePresenter;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * Requests of the remote-install store. Failure codes: 1 recommend, 2 category, 3 category apps, 4 update list, 5 search placeholder, 6 pre-search, 7 search, 8 installed apps, 9 remote install, 10 install to a group, 11 child info, 12 download status, 13 app detail.
 */
public class AppInstallPresenter extends BasePresenter<IAppInstallView> {

    public AppInstallPresenter(IAppInstallView view) {
        super(view);
    }

    public void getAppInstallRecommendModel(Map<String, Object> params) {
        request(mApiService.getAppInstallRecommendModel(params), 1,
                response -> mView.onGetAppInstallRecommendModel(response));
    }

    public void getAppInstallCategoryModel(Map<String, Object> params) {
        request(mApiService.getAppInstallCategoryModel(params), 2,
                response -> mView.onGetAppInstallCategoryModel(response));
    }

    public void getAppInstallCategoryAppsModel(Map<String, Object> params) {
        request(mApiService.getAppInstallCategoryAppsModel(params), 3,
                response -> mView.onGetAppInstallCategoryAppsModel(response));
    }

    public void getAppInstallUpdateListModel(Map<String, Object> params) {
        request(mApiService.getAppInstallUpdateListModel(params), 4,
                response -> mView.onGetAppInstallUpdateListModel(response));
    }

    public void getAppInstallSchRecommendModel(Map<String, Object> params) {
        request(mApiService.getAppInstallSchRecommendModel(params), 5,
                response -> mView.onGetAppInstallSchRecommendModel(response));
    }

    public void getAppInstallPreSchModel(Map<String, Object> params) {
        request(mApiService.getAppInstallPreSchModel(params), 6,
                response -> mView.onGetAppInstallPreSchModel(response));
    }

    /**
     * The reply goes to onGetAppInstallSchModel, which does nothing unless the view overrides it;
     * a failure still reaches onError with code 7.
     */
    public void getAppInstallSchModel(Map<String, Object> params) {
        request(mApiService.getAppInstallSchModel(params), 7, response -> mView.onGetAppInstallSchModel(response));
    }

    public void getAppInstallInstalledAppsModel(Map<String, Object> params) {
        request(mApiService.getAppInstallInstalledAppsModel(params), 8,
                response -> mView.onGetAppInstallInstalledAppsModel(response));
    }

    /**
     * All three remote-install overloads call the same API method and report failures under the
     * same code, 9; they differ only in what the success lambda returns.
     */
    public void getAppInstallRemoteInstallModel(Map<String, Object> params) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 9,
                response -> mView.onGetAppInstallRemoteInstallModel(response));
    }

    /**
     * position is captured by the lambda and comes back with the reply so the view can match it to
     * the row that asked; a failure reports only code 9, not the position.
     */
    public void getAppInstallRemoteInstallModel(Map<String, Object> params, final int position) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 9,
                response -> mView.onGetAppInstallRemoteInstallModel(response, position));
    }

    /**
     * appInstallModel, idx and i are not sent to the server; they only travel inside the lambda to
     * the view's callback.
     */
    public void getAppInstallRemoteInstallModel(Map<String, Object> params, final AppInstallModel appInstallModel, final int idx, final int i) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 9,
                response -> mView.onGetAppInstallRemoteInstallModel(response, appInstallModel, idx, i));
    }

    /**
     * This is the only request here that sends a RequestBody along with the params map; its reply
     * is an AppGroupInstallRemoteModel.
     */
    public void postAppInstallRemoteInstallModel(Map<String, Object> params, RequestBody body) {
        request(mApiService.postAppInstallRemoteInstallModel(params, body), 10,
                response -> mView.onPostAppInstallRemoteInstallModel(response));
    }

    public void getChildInfo(Map<String, Object> params) {
        request(mApiService.getChildInfo(params), 11, response -> mView.onGetChildInfoSuccess(response));
    }

    /**
     * isRefresh is not part of the API call; it only reaches onGetDownloadStatusSuccess through
     * the lambda.
     */
    public void getDownloadStatus(Map<String, Object> params, final boolean isRefresh) {
        request(mApiService.getDownloadStatus(params), 12,
                response -> mView.onGetDownloadStatusSuccess(response, isRefresh));
    }

    public void getStoreAppDetail(Map<String, Object> params) {
        request(mApiService.getStoreAppDetail(params), 13, response -> mView.onGetStoreAppDetail(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        // code is captured for each call, so several requests running at once each report their
        // own number, for example 12 for a failed download-status call.
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
