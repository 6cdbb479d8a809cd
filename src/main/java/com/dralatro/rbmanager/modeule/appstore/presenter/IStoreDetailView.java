/*
 * Receives StoreDetailPresenter's replies for the detail page, one callback per request, and its
 * failures through a single handler.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreDetailResponse;

/**
 * View of a store app's detail page (StoreDetailPresenter).
 */
public interface IStoreDetailView {

    void onGetStoreDetail(StoreDetailResponse model);

    void onGetChildInfoSuccess(ChildInfoResponse model);

    void onGetAppInstalledApps(AppInstallInstalledAppsModel model);

    void onRemoteInstall(AppInstallRemoteInstallModel model);

    void onPostRemoteInstall(AppGroupInstallRemoteModel model);

    /**
     * requestId is the code StoreDetailPresenter gave the failing call, so one handler can tell a
     * failed remote install (4) from a failed detail load (1).
     */
    void onError(Throwable e, int requestId);
}
