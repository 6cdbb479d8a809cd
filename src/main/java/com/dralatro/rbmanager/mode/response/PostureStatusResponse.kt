/*
 * Pairs posture settings with the response's error message and error code.
 */
package com.dralatro.rbmanager.mode.response

data class PostureStatusResponse(val data: PostureStatusData, val errmsg: String, val errno: Int)
