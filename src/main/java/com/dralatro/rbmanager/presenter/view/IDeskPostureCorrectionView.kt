/*
 * View callbacks for posture correction: one delivers the fetched posture status, the other the
 * base API result of an update request.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.PostureStatusResponse

interface IDeskPostureCorrectionView :IView{

    fun onGetPostureStatusResponse(postureStatusResponse: PostureStatusResponse)

    fun onUpdatePostureResponse(baseApiResponse: BaseApiResponse)
}
