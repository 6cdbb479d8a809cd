package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IAntiAddictionView;
import com.socks.library.KLog;
import java.util.Map;

/**
 * Sets the anti-addiction durations (use, then rest) of the tablet or of one app.
 */
public class AntiAddictionPresenter extends BasePresenter<IAntiAddictionView> {

    public AntiAddictionPresenter(IAntiAddictionView view) {
        super(view);
    }

    public void requestSetAnti(Map<String, Object> params) {
        request(mApiService.setTimeAnti(params), response -> mView.onGetAnswerListSuccess(response), e -> {
            KLog.e(e.getLocalizedMessage());
            mView.onError(e);
        });
    }
}
