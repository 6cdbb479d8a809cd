package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ApproveArticalResponse;
import com.dralatro.rbmanager.mode.response.ArticalContentResponse;
import com.dralatro.rbmanager.mode.response.ViewArticalEventResponse;
import com.dralatro.rbmanager.presenter.view.IArticalContentView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads one article and sends its events. The error codes are the ones the article screen tells apart: 1 the article, 2 the view and share events, 3 approve, 4 disapprove, 5 collect, 6 discollect.
 */
public class ArticalContentPresenter extends BasePresenter<IArticalContentView> {

    public ArticalContentPresenter(IArticalContentView view) {
        super(view);
    }

    public void getArticalContent(Map<String, Object> params) {
        addSubscription(mApiService.getArticalContent(params), new Subscriber<ArticalContentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ArticalContentResponse response) {
                mView.onGetArticalContentSuccess(response);
            }
        });
    }

    public void viewArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.viewArticalEvent(params), new Subscriber<ViewArticalEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ViewArticalEventResponse response) {
                mView.onViewArticalEventSuccess(response);
            }
        });
    }

    public void shareArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.shareArticalEvent(params), new Subscriber<ViewArticalEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ViewArticalEventResponse response) {
                mView.onShareArticalEventSuccess(response);
            }
        });
    }

    public void approveArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.approveArticalEvent(params), new Subscriber<ApproveArticalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(ApproveArticalResponse response) {
                mView.onApproveArticalEventSuccess(response);
            }
        });
    }

    public void disapproveArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.disapproveArticalEvent(params), new Subscriber<ApproveArticalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(ApproveArticalResponse response) {
                mView.onDisApproveArticalEventSuccess(response);
            }
        });
    }

    public void collectArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.collectArticalEvent(params), new Subscriber<ApproveArticalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 5);
            }

            @Override
            public void onNext(ApproveArticalResponse response) {
                mView.onCollectArticalEventSuccess(response);
            }
        });
    }

    public void discollectArticalEvent(Map<String, Object> params) {
        addSubscription(mApiService.discollectArticalEvent(params), new Subscriber<ApproveArticalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 6);
            }

            @Override
            public void onNext(ApproveArticalResponse response) {
                mView.onDisCollectArticalEventSuccess(response);
            }
        });
    }
}
