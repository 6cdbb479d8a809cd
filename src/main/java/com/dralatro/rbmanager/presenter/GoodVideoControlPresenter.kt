/*
 * Fetches and updates a device's video-control settings through the API service for an
 * IGoodVideoControlView. Both requests run a registration check, pass the parameter map to
 * arguInstallRequire and subscribe. Errors are logged with a fixed tag and reported as code 1 for
 * the fetch or code 2 for the update, while non-null responses go to the matching view callback.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.presenter.view.IGoodVideoControlView
import com.dralatro.rbmanager.ui.activity.GoodVideoControlResponse
import com.socks.library.KLog
import rx.Subscriber
import java.util.HashMap

class GoodVideoControlPresenter(view: IGoodVideoControlView) :
    BaseExPresenter<IGoodVideoControlView>(view) {

    fun getGoodVideoControlData(imei: String) {
        // When the check fails nothing is requested and the view gets no callback, so a screen
        // waiting on this call cannot count on a reply.
        if (!checkMobileRegisterResponse()) {
            return
        }

        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        // Written after arguInstallRequire, so the given imei overrides any value that call placed
        // under the same key.
        map["imei"] = imei
        addSubscription(mApiService.getGoodVideoControlData(map),
            object : Subscriber<GoodVideoControlResponse>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    KLog.e("peku", e)
                    // 返回错误代码
                    mView.onError(e, 1)
                }

                override fun onNext(response: GoodVideoControlResponse?) {
                    response?.let {
                        //回调
                        mView.onGetGoodVideoControlDataResponse(it)
                    }
                }

            })

    }

    /**
     * The caller's map is used directly; its own entries plus any from arguInstallRequire form the
     * whole request.
     */
    fun updateGoodVideoContrlStatus(arg: MutableMap<String, Any>) {

        if (!checkMobileRegisterResponse()) {
            return
        }

        arguInstallRequire(arg)
        addSubscription(mApiService.updateGoodVideoContrlStatus(arg),
            object : Subscriber<BaseApiResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e("peku", e)
                // 返回错误代码
                mView.onError(e, 2)
            }

            override fun onNext(response: BaseApiResponse?) {
                response?.let {
                    //回调
                    mView.onUpdateGoodVideoContrlStatus(it)
                }
            }

        })
    }
}
