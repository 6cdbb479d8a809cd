package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BookSectionResponse;
import com.dralatro.rbmanager.mode.response.CollectEventResponse;
import com.dralatro.rbmanager.presenter.view.IBookSectionView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads an open course's sections and (un)collects it: error code 1 the sections, 2 collect, 3 cancel collect.
 */
public class BookSectionPresenter extends BasePresenter<IBookSectionView> {

    public BookSectionPresenter(IBookSectionView view) {
        super(view);
    }

    public void getBookSection(Map<String, Object> params) {
        addSubscription(mApiService.getBookSection(params), new Subscriber<BookSectionResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BookSectionResponse response) {
                mView.onGetBookSectionSuccess(response);
            }
        });
    }

    public void collectEvent(Map<String, Object> params) {
        addSubscription(mApiService.collectEvent(params), new Subscriber<CollectEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(CollectEventResponse response) {
                mView.onCollectEventSuccess(response);
            }
        });
    }

    public void cancelCollectEvent(Map<String, Object> params) {
        addSubscription(mApiService.cancelCollectEvent(params), new Subscriber<CollectEventResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 3);
            }

            @Override
            public void onNext(CollectEventResponse response) {
                mView.onCancelCollectEventSuccess(response);
            }
        });
    }
}
