package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MomOrderResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.presenter.view.IMomOrderView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Subscriber;

/**
 * Mom commands: the command list (code 1 on failure) and ending the running command (code 2).
 */
public class MomOrderPresenter extends BasePresenter<IMomOrderView> {

    public MomOrderPresenter(IMomOrderView view) {
        super(view);
    }

    public void getOrderData(Map<String, Object> params, final int operation) {
        addSubscription(mApiService.getMomOrderData(params), new Subscriber<MomOrderResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 1);
            }

            @Override
            public void onNext(MomOrderResponse response) {
                mView.onGetMomOrderSuccess(response, operation);
            }
        });
    }

    public void removeDisable(Map<String, Object> params) {
        addSubscription(mApiService.setDisableMode(params), new Subscriber<SetTimeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(SetTimeResponse response) {
                mView.onRemoveDisableSuccess(response);
            }
        });
    }
}
