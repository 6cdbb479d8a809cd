package com.dralatro.rbmanager.base;

import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.api.ApiService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests made for it. A request runs on the io scheduler and answers on
 * the main thread; onUnsubscribe drops the requests still running, and detachView also lets the
 * view go.
 */
public class BasePresenter<V> {

    protected V mView;
    protected ApiService mApiService;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        mView = view;
        mApiService = ApiRetrofit.getInstance().getApiService();
    }

    public void detachView() {
        mView = null;
        onUnsubscribe();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }
}
