package com.dralatro.rbmanager.util.errorhandle

/**
 * isHandled true means the user was already shown a message, such as a toast.
 */
class CommonThrowable(
    cause: Throwable? = null,
    val type: Int? = null,
    val isHandled: Boolean = false,
    message: String? = null
) : Throwable(message = message, cause = cause)
