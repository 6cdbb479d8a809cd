package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IBookSectionView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads an open course's sections and (un)collects it: error code 1 the sections, 2 collect, 3 cancel collect.
 */
public class BookSectionPresenter extends BasePresenter<IBookSectionView> {

    public BookSectionPresenter(IBookSectionView view) {
        super(view);
    }

    public void getBookSection(Map<String, Object> params) {
        request(mApiService.getBookSection(params), 1, response -> mView.onGetBookSectionSuccess(response));
    }

    public void collectEvent(Map<String, Object> params) {
        request(mApiService.collectEvent(params), 2, response -> mView.onCollectEventSuccess(response));
    }

    public void cancelCollectEvent(Map<String, Object> params) {
        request(mApiService.cancelCollectEvent(params), 3, response -> mView.onCancelCollectEventSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
