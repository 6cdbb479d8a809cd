/*
 * Asks for a remote install from a store section's "more" list and hands the reply to the view
 * together with the entry it was for.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import java.util.Map;

/**
 * Remote install from a store section's "more" list. Failure code 1.
 */
public class StoreMorePresenter extends BasePresenter<IStoreMoreView> {

    public StoreMorePresenter(IStoreMoreView view) {
        super(view);
    }

    /**
     * The lambda captures item, so each reply is paired with its own entry even when several
     * installs are in flight.
     */
    public void remoteInstall(Map<String, Object> params, final StoreResponse.Item item) {
        requestLogged(mApiService.getAppInstallRemoteInstallModel(params),
                response -> mView.onRemoteInstall(response, item),
                e -> mView.onError(e, 1));
    }

}
