package com.dralatro.rbmanager.RemoteAppInstall.Presenter;

import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallSchRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.socks.library.KLog;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Requests of the remote-install store. Failure codes: 1 recommend, 2 category, 3 category apps, 4 update list, 5 search placeholder, 6 pre-search, 7 search, 8 installed apps, 9 remote install, 10 install to a group, 11 child info, 12 download status, 13 app detail.
 */
public class AppInstallPresenter extends BasePresenter<IAppInstallView> {

    public AppInstallPresenter(IAppInstallView view) {
        super(view);
    }

    public void getAppInstallRecommendModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallRecommendModel(params),
                new Subscriber<AppInstallRecommendModel>() {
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
                    public void onNext(AppInstallRecommendModel response) {
                        mView.onGetAppInstallRecommendModel(response);
                    }
                });
    }

    public void getAppInstallCategoryModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallCategoryModel(params),
                new Subscriber<AppInstallCategoryModel>() {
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
                    public void onNext(AppInstallCategoryModel response) {
                        mView.onGetAppInstallCategoryModel(response);
                    }
                });
    }

    public void getAppInstallCategoryAppsModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallCategoryAppsModel(params),
                new Subscriber<AppInstallCategoryAppsModel>() {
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
                    public void onNext(AppInstallCategoryAppsModel response) {
                        mView.onGetAppInstallCategoryAppsModel(response);
                    }
                });
    }

    public void getAppInstallUpdateListModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallUpdateListModel(params),
                new Subscriber<AppInstallUpdateListModel>() {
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
                    public void onNext(AppInstallUpdateListModel response) {
                        mView.onGetAppInstallUpdateListModel(response);
                    }
                });
    }

    public void getAppInstallSchRecommendModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallSchRecommendModel(params),
                new Subscriber<AppInstallSchRecommendModel>() {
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
                    public void onNext(AppInstallSchRecommendModel response) {
                        mView.onGetAppInstallSchRecommendModel(response);
                    }
                });
    }

    public void getAppInstallPreSchModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallPreSchModel(params),
                new Subscriber<AppInstallPreSchModel>() {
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
                    public void onNext(AppInstallPreSchModel response) {
                        mView.onGetAppInstallPreSchModel(response);
                    }
                });
    }

    public void getAppInstallSchModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallSchModel(params),
                new Subscriber<AppInstallPreSchModel>() {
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
                    public void onNext(AppInstallPreSchModel response) {
                        mView.onGetAppInstallSchModel(response);
                    }
                });
    }

    public void getAppInstallInstalledAppsModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallInstalledAppsModel(params),
                new Subscriber<AppInstallInstalledAppsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 8);
                    }

                    @Override
                    public void onNext(AppInstallInstalledAppsModel response) {
                        mView.onGetAppInstallInstalledAppsModel(response);
                    }
                });
    }

    public void getAppInstallRemoteInstallModel(Map<String, Object> params) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 9);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onGetAppInstallRemoteInstallModel(response);
                    }
                });
    }

    public void getAppInstallRemoteInstallModel(Map<String, Object> params, final int position) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 9);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onGetAppInstallRemoteInstallModel(response, position);
                    }
                });
    }

    public void getAppInstallRemoteInstallModel(Map<String, Object> params, final AppInstallModel appInstallModel, final int idx, final int i) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 9);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onGetAppInstallRemoteInstallModel(response, appInstallModel, idx, i);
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
                        mView.onError(e, 10);
                    }

                    @Override
                    public void onNext(AppGroupInstallRemoteModel response) {
                        mView.onPostAppInstallRemoteInstallModel(response);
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
                        mView.onError(e, 11);
                    }

                    @Override
                    public void onNext(ChildInfoResponse response) {
                        mView.onGetChildInfoSuccess(response);
                    }
                });
    }

    public void getDownloadStatus(Map<String, Object> params, final boolean isRefresh) {
        addSubscription(mApiService.getDownloadStatus(params),
                new Subscriber<DownStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 12);
                    }

                    @Override
                    public void onNext(DownStatusResponse response) {
                        mView.onGetDownloadStatusSuccess(response, isRefresh);
                    }
                });
    }

    public void getStoreAppDetail(Map<String, Object> params) {
        addSubscription(mApiService.getStoreAppDetail(params),
                new Subscriber<StoreAppDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 13);
                    }

                    @Override
                    public void onNext(StoreAppDetailModel response) {
                        mView.onGetStoreAppDetail(response);
                    }
                });
    }

}
