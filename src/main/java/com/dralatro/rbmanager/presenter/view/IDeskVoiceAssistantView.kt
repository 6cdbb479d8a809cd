/*
 * View callbacks for the voice assistant screen: the fetched answer data, the base API result of
 * an update, and the response to setting an answer status, each as its own response type.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.DeskAnswerResponse
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse

interface IDeskVoiceAssistantView :IView{

    fun onGetDeskAnswerDataResponse(deskAnswerResponse: DeskAnswerResponse)

    fun onUpdateVoiceAssistantResponse(baseApiResponse: BaseApiResponse)

    fun onSetAnswerStatus(setAnswerStatusResponse: SetAnswerStatusResponse)
}
