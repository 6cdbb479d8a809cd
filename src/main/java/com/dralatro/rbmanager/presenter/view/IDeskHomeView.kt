/*
 * Single callback telling the view that a call push succeeded, passing the TUICalling call type
 * along.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.tencent.liteav.trtccalling.model.TUICalling

interface IDeskHomeView :IView{

    fun onCallPushSuccess(response: BaseApiResponse, type: TUICalling.Type)

}
