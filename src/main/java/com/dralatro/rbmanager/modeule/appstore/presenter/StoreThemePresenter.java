package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Requests of a store theme page. Failure codes: 1 theme, 2 remote install.
 */
public class StoreThemePresenter extends BasePresenter<IStoreThemeView> {

    public StoreThemePresenter(IStoreThemeView view) {
        super(view);
    }

    public void store_theme_app(Map<String, Object> params) {
        addSubscription(mApiService.store_theme_app(params),
                new Subscriber<StoreThemeResponse>() {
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
                    public void onNext(StoreThemeResponse response) {
                        mView.onGetStoreTheme(response);
                    }
                });
    }

    public void remoteInstall(Map<String, Object> params, final StoreThemeResponse.App app) {
        addSubscription(mApiService.getAppInstallRemoteInstallModel(params),
                new Subscriber<AppInstallRemoteInstallModel>() {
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
                    public void onNext(AppInstallRemoteInstallModel response) {
                        mView.onRemoteInstall(response, app);
                    }
                });
    }

}
