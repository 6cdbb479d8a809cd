/*
 * Wraps a result with a status code (SUCCESS, ERROR or LOADING), optional data, and a message. The
 * message is either a string resource id in strId or text in msg. The error and loading factories
 * fill one of those two fields and leave the other null, and success fills neither.
 */
package com.evbelor.lib.mvvm.utils

class KEvent<T>(
    val code: Int,
    val data: T?,
    val strId: Int?,
    val msg: String?
) {
    companion object {
        const val SUCCESS = 0
        const val ERROR = 1
        const val LOADING = 2

        fun <T> success(data: T? = null) = KEvent<T>(code = SUCCESS, data = data, strId = null, msg = null)

        fun <T> error(msg: Int?) = KEvent<T>(code = ERROR, data = null, strId = msg, msg = null)

        fun <T> error(msg: String?) = KEvent<T>(code = ERROR, data = null, strId = null, msg = msg)

        fun <T> loading(strId: Int?) = KEvent<T>(code = LOADING, data = null, strId = strId, msg = null)

        fun <T> loading(msg: String? = null) = KEvent<T>(code = LOADING, data = null, strId = null, msg = msg)
    }


}
