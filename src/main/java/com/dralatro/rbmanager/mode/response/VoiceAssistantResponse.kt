/*
 * Pairs voice assistant data with the response's error message and error code.
 */
package com.dralatro.rbmanager.mode.response

data class VoiceAssistantResponse(
    val data: VoiceAssistantData,
    val errmsg: String,
    val errno: Int
)
