/*
 * Sends one disable-mode request and reports its result to any view type that extends the
 * mom-command settings view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMomOrderSettingView;
import com.socks.library.KLog;
import java.util.Map;

/**
 * Sends one mom command to the tablet (set_disable_mode with status 1).
 */
public class MomOrderSettingPresenter<V extends IMomOrderSettingView> extends BasePresenter<V> {

    public MomOrderSettingPresenter(V view) {
        super(view);
    }

    public void sendDisable(Map<String, Object> params) {
        // The failure's message is logged first, then the view gets onError with the fixed code 1,
        // the only request here.
        request(mApiService.setDisableMode(params), response -> mView.onSendSuccess(response), e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e, 1);
        });
    }
}
