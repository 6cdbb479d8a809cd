package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreThemeResponse;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Requests of a store theme page. Failure codes: 1 theme, 2 remote install.
 */
public class StoreThemePresenter extends BasePresenter<IStoreThemeView> {

    public StoreThemePresenter(IStoreThemeView view) {
        super(view);
    }

    public void store_theme_app(Map<String, Object> params) {
        request(mApiService.store_theme_app(params), 1, response -> mView.onGetStoreTheme(response));
    }

    public void remoteInstall(Map<String, Object> params, final StoreThemeResponse.App app) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 2,
                response -> mView.onRemoteInstall(response, app));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
