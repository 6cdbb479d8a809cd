/*
 * Answer reply holding app items, error number and message, and a voice limit.
 */
package com.dralatro.rbmanager.mode.response

data class DeskAnswerResponse(
    val data: List<AnswerItemData>,
    val errmsg: String,
    val errno: Int,
    val voice_limit: VoiceLimit
)
