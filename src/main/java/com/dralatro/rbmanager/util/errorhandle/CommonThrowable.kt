package com.dralatro.rbmanager.util.errorhandle

/**
 * isHandled true means the user was already shown a message, such as a toast. Callers also name the failure by
 * code, with its text as msg or description.
 */
class CommonThrowable(
    cause: Throwable? = null,
    val type: Int? = null,
    val isHandled: Boolean = false,
    message: String? = null,
    val code: Int? = null,
    msg: String? = null,
    description: String? = null
) : Throwable(message = message ?: msg ?: description, cause = cause)
