package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Remote install from a store section's "more" list. Failure code 1.
 */
public class StoreMorePresenter extends BasePresenter<IStoreMoreView> {

    public StoreMorePresenter(IStoreMoreView view) {
        super(view);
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
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onRemoteInstall(response, item);
                    }
                });
    }

}
