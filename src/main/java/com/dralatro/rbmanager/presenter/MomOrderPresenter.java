package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMomOrderView;
import com.socks.library.KLog;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * Mom commands: the command list (code 1 on failure) and ending the running command (code 2).
 */
public class MomOrderPresenter extends BasePresenter<IMomOrderView> {

    public MomOrderPresenter(IMomOrderView view) {
        super(view);
    }

    public void getOrderData(Map<String, Object> params, final int operation) {
        request(mApiService.getMomOrderData(params), 1, response -> mView.onGetMomOrderSuccess(response, operation));
    }

    public void removeDisable(Map<String, Object> params) {
        request(mApiService.setDisableMode(params), 2, response -> mView.onRemoveDisableSuccess(response));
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
