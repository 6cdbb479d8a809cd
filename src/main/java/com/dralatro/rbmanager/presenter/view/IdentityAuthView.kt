/*
 * View callbacks for identity authentication: one delivers the identity page content response, the
 * other the base API result of a verification request.
 */
package com.dralatro.rbmanager.presenter.view

import com.dralatro.rbmanager.base.IView
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.IdentityPageResponse

interface IdentityAuthView: IView {

    fun onGetIdentityPageContent(identityPageResponse: IdentityPageResponse)
    fun onIdentityVerify(baseApiResponse: BaseApiResponse)
}
