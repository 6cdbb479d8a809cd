/*
 * Generic envelope pairing an error number and message with a typed payload.
 */
package com.dralatro.rbmanager.api

data class KtBaseResponse<T>(
    val errno: Int,
    val errmsg: String,
    val data: T
)
