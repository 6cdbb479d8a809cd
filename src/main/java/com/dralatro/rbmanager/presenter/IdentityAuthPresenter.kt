/*
 * Loads identity-verification page content and submits a name and ID number for verification,
 * reporting each outcome to an IdentityAuthView. Both requests check registration first and build
 * a new map that is passed to arguInstallRequire. Errors go to onError with code 1 for the page
 * load or code 2 for verification, and are only printed, not sent to KLog.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.IdentityPageResponse
import com.dralatro.rbmanager.presenter.view.IdentityAuthView
import rx.Subscriber
import java.util.HashMap

class IdentityAuthPresenter(view: IdentityAuthView) : BaseExPresenter<IdentityAuthView>(view) {

    /**
     * Sends no caller-specific values; the request holds only what arguInstallRequire puts in the
     * map.
     */
    fun identityPageContent() {
        if (!checkMobileRegisterResponse()) {
            return
        }
        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        addSubscription(mApiService.identityPageContent(map), object : Subscriber<IdentityPageResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // 返回错误代码
                mView.onError(e, 1)
            }

            override fun onNext(response: IdentityPageResponse?) {
                response?.let {
                    //回调
                    mView.onGetIdentityPageContent(it)
                }
            }

        })
    }


    fun identityVerify(name: String, id_card: String) {
        if (!checkMobileRegisterResponse()) {
            return
        }
        val map = HashMap<String, Any>()
        // Unlike the imei requests, these values are set before arguInstallRequire, so any entry
        // that call writes under name or id_card replaces them.
        map["name"] = name
        map["id_card"] = id_card
        arguInstallRequire(map)
        addSubscription(mApiService.identityVerify(map), object : Subscriber<BaseApiResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // 返回错误代码
                mView.onError(e, 2)
            }

            override fun onNext(response: BaseApiResponse?) {
                response?.let {
                    //回调
                    mView.onIdentityVerify(it)
                }
            }

        })
    }

}
