package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IUninstallView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Third-party apps of the tablet and the remote uninstall command. Failures: 1 list, 2 uninstall.
 */
public class UninstallPresenter extends BasePresenter<IUninstallView> {

    public UninstallPresenter(IUninstallView view) {
        super(view);
    }

    public void getThirdPartApp(Map<String, Object> params) {
        request(mApiService.getThirdPartApp(params), 1, response -> mView.onGetThirdPartAppSuccess(response));
    }

    public void deleteThirdApp(Map<String, Object> params) {
        request(mApiService.deleteThirdApp(params), 2, response -> mView.onDeleteAppTimeSuccess(response));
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
