/*
 * Asks the server to push a call notification for a device and passes the result back to an
 * IDeskHomeView, together with the requested call type.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.presenter.view.IDeskHomeView
import com.socks.library.KLog
import com.tencent.liteav.trtccalling.model.TUICalling
import rx.Subscriber
import java.util.HashMap

class DeskHomePresenter(view: IDeskHomeView) : BaseExPresenter<IDeskHomeView>(view) {


    /**
     * type is never sent to the server; it is only handed back unchanged to onCallPushSuccess
     * along with the response.
     */
    fun parentCallPush(imei: String, type: TUICalling.Type) {
        if (!checkMobileRegisterResponse()) {
            return
        }
        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        map["imei"] = imei
        addSubscription(mApiService.parent_call_push(map), object : Subscriber<BaseApiResponse>() {
            override fun onCompleted() {

            }

            // A failed push is reported with code 1; a null response in onNext is ignored, so no
            // callback reaches the view.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e.localizedMessage)
                // 返回错误代码
                mView.onError(e, 1)
            }

            override fun onNext(response: BaseApiResponse?) {
                response?.let {
                    //回调
                    mView.onCallPushSuccess(it,type)
                }
            }

        })
    }
}
