/*
 * Receives StoreMorePresenter's remote install reply, paired with the Item it was for, and its
 * failures.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

/**
 * View of a store section's "more" list (StoreMorePresenter).
 */
public interface IStoreMoreView {

    void onRemoteInstall(AppInstallRemoteInstallModel model, StoreResponse.Item item);

    /**
     * StoreMorePresenter passes 1 as errorType.
     */
    void onError(Throwable e, int errorType);
}
