/*
 * Holds a Baidu token reply: access and refresh tokens, expiry, scope and session values, or error
 * text.
 */
package com.dralatro.rbmanager.mode.response

data class BaiduOcrResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val session_key: String,
    val session_secret: String,
    val error : String,
    val error_description : String
)
