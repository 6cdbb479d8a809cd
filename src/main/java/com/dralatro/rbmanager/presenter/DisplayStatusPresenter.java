package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IDisplayStatusView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Reads and sets the tablet's eye-care (display) settings. Error code 1 is a failed read, 2 a
 * failed save, as the eye-care screens tell them apart.
 */
public class DisplayStatusPresenter extends BasePresenter<IDisplayStatusView> {

    public DisplayStatusPresenter(IDisplayStatusView view) {
        super(view);
    }

    public void getDisplayStatus(Map<String, Object> params) {
        request(mApiService.getDisplayStatus(params), 1, response -> mView.onGetDisplayStatusSuccess(response));
    }

    public void getDisplayStatusString(Map<String, Object> params) {
        request(mApiService.getDisplayStatusString(params), 1, body -> mView.onGetDisplayStatusSuccessString(body));
    }

    public void setDisplayStatus(Map<String, Object> params, int status) {
        request(mApiService.setDisplayStatus(params), 2, response -> mView.onSetDisplayStatusSuccess(response, status));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
