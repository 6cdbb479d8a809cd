/*
 * Requests machine categories and refreshes the token through the inherited mApiService, then
 * reports to the view. Each request registers its Subscriber with addSubscription. A result goes
 * to the view as it was received, and an error is printed, logged with KLog and forwarded to
 * mView.onError with a numeric tag telling which request broke. Completion callbacks do nothing.
 */
package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.mode.response.MachineCategoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.view.IMachineCategoryView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class MachineCategoryPresenter extends BasePresenter<IMachineCategoryView> {

    public MachineCategoryPresenter(IMachineCategoryView view) {
        super(view);
    }

    /**
     * Uses tag 1 on failure and passes paramMap to the API unchanged, so every request field comes
     * from the caller.
     */
    public void getMachineCategory(Map<String, Object> paramMap){
        addSubscription(mApiService.getMachineCategory(paramMap), new Subscriber<MachineCategoryResponse>() {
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
            public void onNext(MachineCategoryResponse responses) {
                mView.onGetMachineCategorySuccess(responses);
            }
        });
    }

    /**
     * Uses tag 2 on failure, so one shared onError can separate this refresh from a failed
     * category load.
     */
    public void refreshToken(Map<String, Object> paramMap){
        addSubscription(mApiService.refreshToken(paramMap), new Subscriber<RefreshTokenResponse>() {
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
            public void onNext(RefreshTokenResponse responses) {
                mView.onRefreshTokenSuccess(responses);
            }
        });
    }
}
