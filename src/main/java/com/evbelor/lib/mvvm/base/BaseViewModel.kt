/*
 * Gives ViewModels coroutine launch helpers on viewModelScope and a list of Rx disposables.
 * Subclasses add disposables to disposableHolder, and onCleared disposes those not yet disposed.
 */
package com.evbelor.lib.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel : ViewModel() {
    val disposableHolder: ArrayList<Disposable> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        disposableHolder.forEach { disposable ->
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * No exception handler is attached here, unlike launch below.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    fun launch(
        onError: ((Throwable) -> Unit) = {},
        onComplete: (() -> Unit) = {},
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The handler receives exceptions the launched coroutine does not catch, so onError runs
        // after the stack trace is printed.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            onError(exception)
        }
        return viewModelScope.launch(handler) {
            try {
                block()
            } catch (e: Throwable) {
                onComplete()
                throw e
            }
            onComplete()
        }
    }
}
