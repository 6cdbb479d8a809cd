/*
 * View callbacks for the sitting reminder: one delivers the fetched reminder status, the other the
 * base API result of an update.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.SitReminderResponse

interface ISittingReminderView :IView{

    fun onGetSitReminderStatusResponse(sitReminderResponse: SitReminderResponse)

    fun onUpdateSitReminderResponse(baseApiResponse: BaseApiResponse)
}
