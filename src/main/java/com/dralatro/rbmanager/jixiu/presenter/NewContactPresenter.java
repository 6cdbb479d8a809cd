package com.dralatro.rbmanager.jixiu.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.INewContactView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Runs this screen's repair-service requests. The second argument of onError tells which request
 * failed: 1 for the regions, 2 for add, 3 for edit, 4 for token refresh, 5 for the order's address
 * change.
 */
public class NewContactPresenter extends BasePresenter<INewContactView> {

    public NewContactPresenter(INewContactView view) {
        super(view);
    }

    public void getRegionInfo(Map<String, Object> paramMap) {
        request(mApiService.getRegionInfo(paramMap), 1, responses -> mView.onGetRegionSuccess(responses));
    }

    public void addContact(Map<String, Object> paramMap) {
        request(mApiService.addContact(paramMap), 2, responses -> mView.onAddContactSuccess(responses));
    }

    public void editContact(Map<String, Object> paramMap) {
        request(mApiService.editContact(paramMap), 3, responses -> mView.onEditContactSuccess(responses));
    }

    public void refreshToken(Map<String, Object> paramMap) {
        request(mApiService.refreshToken(paramMap), 4, responses -> mView.onRefreshTokenSuccess(responses));
    }

    public void changeAddress(Map<String, Object> paramMap) {
        request(mApiService.changeAddress(paramMap), 5, responses -> mView.onChangeAddressSuccess(responses));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure is logged and goes to the view's
     * onError with the request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        requestLogged(observable, onNext, e -> mView.onError(e, code));
    }
}
