/*
 * Data holder for a server response's voice limit values, with no logic.
 */
package com.dralatro.rbmanager.mode.response

data class VoiceLimit(
    val has_voice_limit: Int,
    val is_sample: Boolean,
    val max_count: Int,
    val status: Int,
    val use_count: Int,
)
