/*
 * View callbacks that deliver a fetched token together with a channel id, and the base API result
 * of a desk call push.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.SWTokenResponse

interface IVoiceNetVideoView :IView{

    fun onGetSWTokenResponse(swTokenResponse: SWTokenResponse,channelId:String)

    fun onDeskCallPushResponse(baseApiResponse: BaseApiResponse)
}
