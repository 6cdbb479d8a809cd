package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IArticalContentView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads one article and sends its events. The error codes are the ones the article screen tells apart: 1 the article, 2 the view and share events, 3 approve, 4 disapprove, 5 collect, 6 discollect.
 */
public class ArticalContentPresenter extends BasePresenter<IArticalContentView> {

    public ArticalContentPresenter(IArticalContentView view) {
        super(view);
    }

    public void getArticalContent(Map<String, Object> params) {
        request(mApiService.getArticalContent(params), 1, response -> mView.onGetArticalContentSuccess(response));
    }

    public void viewArticalEvent(Map<String, Object> params) {
        request(mApiService.viewArticalEvent(params), 2, response -> mView.onViewArticalEventSuccess(response));
    }

    public void shareArticalEvent(Map<String, Object> params) {
        request(mApiService.shareArticalEvent(params), 2, response -> mView.onShareArticalEventSuccess(response));
    }

    public void approveArticalEvent(Map<String, Object> params) {
        request(mApiService.approveArticalEvent(params), 3, response -> mView.onApproveArticalEventSuccess(response));
    }

    public void disapproveArticalEvent(Map<String, Object> params) {
        request(mApiService.disapproveArticalEvent(params), 4,
                response -> mView.onDisApproveArticalEventSuccess(response));
    }

    public void collectArticalEvent(Map<String, Object> params) {
        request(mApiService.collectArticalEvent(params), 5, response -> mView.onCollectArticalEventSuccess(response));
    }

    public void discollectArticalEvent(Map<String, Object> params) {
        request(mApiService.discollectArticalEvent(params), 6,
                response -> mView.onDisCollectArticalEventSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
