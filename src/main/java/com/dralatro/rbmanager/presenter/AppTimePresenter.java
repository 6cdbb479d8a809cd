package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.socks.library.KLog;
import java.util.Map;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * One app's mode and time rules. Failures reach onError with the code of the request: 1 app detail,
 * 2 control apps, 3 delete third-party app, 4 remote install, 5 group remote install.
 */
public class AppTimePresenter extends BasePresenter<IAppTimeView> {

    public AppTimePresenter(IAppTimeView view) {
        super(view);
    }

    public void getAppDetail(Map<String, Object> params) {
        request(mApiService.getAppDetail(params), 1, response -> mView.onGetAppDetailSuccess(response));
    }

    public void controlApps(Map<String, Object> params) {
        request(mApiService.controlApps(params), 2, response -> mView.onControlAppsSuccess(response));
    }

    public void deleteThirdApp(Map<String, Object> params, RequestBody packName) {
        request(mApiService.deleteThirdApp(params, packName), 3, response -> mView.onDeleteAppTimeSuccess(response));
    }

    public void getAppInstallRemoteInstallModel(Map<String, Object> params) {
        request(mApiService.getAppInstallRemoteInstallModel(params), 4,
                response -> mView.onGetAppInstallRemoteInstallModel(response));
    }

    public void postAppInstallRemoteInstallModel(Map<String, Object> params, RequestBody body) {
        request(mApiService.postAppInstallRemoteInstallModel(params, body), 5,
                response -> mView.onPostRemoteInstall(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure's message is logged and goes to the
     * view's onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, code);
        });
    }
}
