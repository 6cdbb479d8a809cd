/*
 * Wraps a value so getContentIfNotHandledOrReturnNull returns it on the first call and null
 * afterwards, while peekContent returns it every time.
 */
package com.evbelor.lib.mvvm.utils

class StateEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * 如果没有被处理返回其内容并防止它被再次使用
     */
    fun getContentIfNotHandledOrReturnNull(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // Set before returning, so any later call gets null.
            hasBeenHandled = true
            content
        }
    }


    fun peekContent(): T = content
}
