/*
 * Callbacks that AiSenseActivity implements to receive the fetched induction status and the base
 * API result of a settings update.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.InductionStatusResponse

interface IAiSenseView :IView{

    fun onGetInductionStatusResponse(response: InductionStatusResponse)

    fun onUpdateSenseResponse(baseApiResponse: BaseApiResponse)
}
