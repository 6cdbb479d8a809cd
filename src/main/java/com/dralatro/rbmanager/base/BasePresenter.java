package com.dralatro.rbmanager.base;

import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.api.ApiService;
import com.socks.library.KLog;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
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

    /** Runs one request: its reply goes to onNext, a failure to onError. */
    protected <T> void request(Observable<T> observable, final Action1<T> onNext, final Action1<Throwable> onError) {
        addSubscription(observable, new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onError.call(e);
            }

            @Override
            public void onNext(T response) {
                onNext.call(response);
            }
        });
    }

    /** As request, with the failure logged first. */
    protected <T> void requestLogged(Observable<T> observable, Action1<T> onNext, final Action1<Throwable> onError) {
        request(observable, onNext, e -> {
            e.printStackTrace();
            KLog.e(e.getLocalizedMessage());
            onError.call(e);
        });
    }

    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }
}
