package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.presenter.view.IAntiAddictionView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Sets the anti-addiction durations (use, then rest) of the tablet or of one app.
 */
public class AntiAddictionPresenter extends BasePresenter<IAntiAddictionView> {

    public AntiAddictionPresenter(IAntiAddictionView view) {
        super(view);
    }

    public void requestSetAnti(Map<String, Object> params) {
        addSubscription(mApiService.setTimeAnti(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onGetAnswerListSuccess(response);
            }
        });
    }
}
