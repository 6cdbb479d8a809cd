/*
 * Singleton holding a swappable handler that turns a Throwable into a message for a callback,
 * falling back to UnKnow when there is no message.
 */
package com.evbelor.lib.mvvm.utils

/**
 * rx返回简单错误信息的分发器
 *
 */
class RxKotlinDispatcher private constructor() {


    var errorDispatcher: (Throwable?, (msg: String) -> Unit) -> Unit = { e, onError ->
        onError.invoke(e?.message ?: "UnKnow")
    }


    private object SingleHolder {
        val instance = RxKotlinDispatcher()
    }

    companion object {
        val INSTANCE = SingleHolder.instance
    }

}
