/*
 * Generic response wrapper holding a nullable list payload, a message and a status code.
 */
package com.dralatro.veplayerlib.bean

data class ApiBean<T>(
    val data: List<T>?,
    val msg: String?,
    val ok: Int?
)
