package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.ThirdPartAppResponse;
import com.dralatro.rbmanager.presenter.view.IUninstallView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Third-party apps of the tablet and the remote uninstall command. Failures: 1 list, 2 uninstall.
 */
public class UninstallPresenter extends BasePresenter<IUninstallView> {

    public UninstallPresenter(IUninstallView view) {
        super(view);
    }

    public void getThirdPartApp(Map<String, Object> params) {
        addSubscription(mApiService.getThirdPartApp(params), new Subscriber<ThirdPartAppResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ThirdPartAppResponse response) {
                mView.onGetThirdPartAppSuccess(response);
            }
        });
    }

    public void deleteThirdApp(Map<String, Object> params) {
        addSubscription(mApiService.deleteThirdApp(params), new Subscriber<DeleteThirdAppResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(DeleteThirdAppResponse response) {
                mView.onDeleteAppTimeSuccess(response);
            }
        });
    }
}
