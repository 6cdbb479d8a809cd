package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.mode.response.AnswerListResponse
import com.dralatro.rbmanager.mode.response.VoiceAssistantResponse

/**
 * Holds both responses so they can be passed around as one value.
 */
data class AnswerContrResponseData(
    val voiceAssistantResponse: VoiceAssistantResponse,
    val answerListResponse: AnswerListResponse
)
