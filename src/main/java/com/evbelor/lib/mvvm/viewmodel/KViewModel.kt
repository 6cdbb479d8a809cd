/*
 * Base ViewModel that disposes every still-active Rx subscription added to its list once the
 * ViewModel is cleared.
 */
package com.evbelor.lib.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

open class KViewModel(application: Application? = null) : ViewModel() {

    val disposableHolder: ArrayList<Disposable> = arrayListOf()

    override fun onCleared() {
        super.onCleared()
        for (disposable in disposableHolder) {
            // Subscriptions already disposed elsewhere are left alone.
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }
}
