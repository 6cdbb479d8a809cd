package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import java.util.Map;
import rx.Observable;
import rx.functions.Action1;

/**
 * E-sign of the app download agreement: the signing page url and the signed list. Failure codes: 1 sign url, 2 signed list.
 */
public class ESignPresenter extends BasePresenter<IESignView> {

    public ESignPresenter(IESignView view) {
        super(view);
    }

    public void getSignUrl(Map<String, Object> params) {
        request(mApiService.getSignUrl(params), 1, response -> mView.onGetSignUrlSuccess(response));
    }

    public void getSignList(Map<String, Object> params) {
        request(mApiService.getSignList(params), 2, response -> mView.onGetSignListSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
