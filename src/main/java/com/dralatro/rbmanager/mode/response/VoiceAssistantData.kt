/*
 * Voice assistant fields: a limit flag, a sample flag, status and counts.
 */
package com.dralatro.rbmanager.mode.response

data class VoiceAssistantData(
    val has_voice_limit: Int,
    val is_sample: Boolean,
    val max_count: Int,
    val status: Int,
    val use_count: Int
)
