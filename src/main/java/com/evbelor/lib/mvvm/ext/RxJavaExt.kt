/*
 * Helpers that move Rx streams onto the io scheduler with results delivered on the Android main
 * thread, subscribe with Kotlin lambdas, and hand each Disposable to a view model's
 * disposableHolder. Errors never reach the caller as a Throwable; RxKotlinDispatcher turns them
 * into the String passed to onError.
 */
package com.evbelor.lib.mvvm.ext

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.utils.RxKotlinDispatcher
import com.evbelor.lib.mvvm.viewmodel.KViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

fun <T : Any> Single<T>.async(): Single<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.async(): Observable<T> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.action(
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable {
    // onError defaults to an empty lambda, but an error Consumer is always supplied, so RxJava
    // never sees the failure as unhandled.
    return subscribe(Consumer {
        onSuccess(it)
    }, Consumer<Throwable> {
        RxKotlinDispatcher.INSTANCE.errorDispatcher(it, onError)
    }, Action {
        onComplete()
    })
}

fun <T : Any> Single<T>.action(
    onSuccess: (T) -> Unit,
    onError: (String) -> Unit = {}
): Disposable {
    return subscribe(Consumer {
        onSuccess(it)
    }, Consumer<Throwable> {
        RxKotlinDispatcher.INSTANCE.errorDispatcher(it, onError)
    })
}

/**
 * Both overloads only add the subscription to the holder; disposing it is left to the view model.
 */
fun Disposable.bindVM(vm: KViewModel) {
    vm.disposableHolder.add(this)
}

fun Disposable.bindVM(vm: BaseViewModel) {
    vm.disposableHolder.add(this)
}
