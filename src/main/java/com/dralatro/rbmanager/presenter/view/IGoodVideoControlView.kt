/*
 * View callbacks that receive the fetched video control data and the base API result of a status
 * update; the data type is imported from the ui.activity package.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.ui.activity.GoodVideoControlResponse

interface IGoodVideoControlView :IView{
    fun onGetGoodVideoControlDataResponse(goodVideoControlResponse: GoodVideoControlResponse)
    fun onUpdateGoodVideoContrlStatus(baseApiResponse: BaseApiResponse)
}
