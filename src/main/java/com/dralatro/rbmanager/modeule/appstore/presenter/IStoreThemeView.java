/*
 * Receives StoreThemePresenter's theme reply, each remote install reply together with its App, and
 * failures.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;

/**
 * View of a store theme page (StoreThemePresenter).
 */
public interface IStoreThemeView {

    void onGetStoreTheme(StoreThemeResponse response);

    void onRemoteInstall(AppInstallRemoteInstallModel model, StoreThemeResponse.App app);

    /**
     * errorType is 1 when the theme load fails and 2 when a remote install fails.
     */
    void onError(Throwable e, int errorType);
}
