/*
 * Base RxJava observer whose callbacks are empty for subclasses to override; it checks
 * connectivity as soon as it is subscribed.
 */
package com.dralatro.rbmanager.net;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SimpleDataSubscriber<T> implements Observer<T> {




    @Override
    public void onSubscribe(Disposable disposable) {
        // With no network the subscription is disposed, onError gets a NetworkException with code
        // -1, and onComplete is still called after it.
        if (!NetworkUtils.isConnected()) {
            disposable.dispose();
            onError(new NetworkException(-1,"当前网络不可用"));
            onComplete();
        }
    }


    /**
     * 异常
     */
    public void exception(int eCode, String msg) {
    }

    @Override
    public void onNext(T s) {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
