/*
 * Receives StorePresenter's replies for the store pages, the installed apps, the update list and
 * remote installs, and their failures.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

/**
 * View of the store tab and its pages (StorePresenter).
 */
public interface IStoreView {

    void onGetStoreRecommend(StoreResponse response);

    void onGetStoreStudy(StoreResponse response);

    void onGetStoreApp(StoreResponse response);

    void onGetStoreRank(StoreRankResponse response);

    void onGetAppInstalledApps(AppInstallInstalledAppsModel model);

    void onAppInstallUpdateList(AppInstallUpdateListModel model);

    /**
     * Carries back the Item the install was asked for, so the view can act on that entry without
     * looking it up.
     */
    void onRemoteInstall(AppInstallRemoteInstallModel model, StoreResponse.Item item);

    /**
     * Both remoteInstall overloads report failures with the same code 7, so onError cannot tell
     * whether the install started from an Item or from a position.
     */
    void onRemoteInstall(AppInstallRemoteInstallModel model, int position);

    void onError(Throwable e, int errorCode);
}
