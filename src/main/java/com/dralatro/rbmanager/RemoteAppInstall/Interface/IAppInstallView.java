/*
 * Callbacks that AppInstallPresenter calls on the screen. On success, each request calls one
 * matching method with the parsed reply; on failure, every request calls onError with a code from
 * 1 to 13. Any argument besides the reply, such as position or isRefresh, is the value the caller
 * gave the presenter, passed back unchanged.
 */
package com.dralatro.rbmanager.RemoteAppInstall.Interface;

import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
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
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;

/**
 * View of the remote-install store screens (AppInstallPresenter).
 */
public interface IAppInstallView {

    void onGetAppInstallRecommendModel(AppInstallRecommendModel appInstallRecommendModel);

    void onGetAppInstallCategoryModel(AppInstallCategoryModel appInstallCategoryModel);

    void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel appInstallCategoryAppsModel);

    void onGetAppInstallUpdateListModel(AppInstallUpdateListModel appInstallUpdateListModel);

    /**
     * Receives the reply of the request that the presenter files under failure code 5.
     */
    void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel appInstallSchRecommendModel);

    void onGetAppInstallPreSchModel(AppInstallPreSchModel appInstallPreSchModel);

    /** The more list runs no search, so it need not take the result. */
    default void onGetAppInstallSchModel(AppInstallPreSchModel appInstallPreSchModel) {
    }

    void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel appInstallInstalledAppsModel);

    /**
     * All three overloads answer the same remote-install request and share failure code 9, so
     * onError cannot tell which of them failed; the extra arguments are only those given to the
     * presenter.
     */
    void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel);

    void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel, int position);

    void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel, AppInstallModel appInstallModel, int idx, int i);

    void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel appGroupInstallRemoteModel);

    void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse);

    /**
     * isRefresh is the flag passed to getDownloadStatus, returned unchanged with the reply.
     */
    void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, boolean isRefresh);

    void onGetStoreAppDetail(StoreAppDetailModel model);

    /**
     * errorCode names the request that failed, numbered as listed on AppInstallPresenter.
     */
    void onError(Throwable e, int errorCode);
}
