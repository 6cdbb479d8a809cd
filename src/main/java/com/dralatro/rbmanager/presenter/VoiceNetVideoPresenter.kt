/*
 * Sends desk-call push data and requests an SW token, passing each reply to an IVoiceNetVideoView.
 * Each method adds the common fields through arguInstallRequire and subscribes through
 * addSubscription. Failures are reported with mView.onError, using code 1 for the push and 2 for
 * the token.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.SWTokenResponse
import com.dralatro.rbmanager.presenter.view.IVoiceNetVideoView
import com.socks.library.KLog
import rx.Subscriber

class VoiceNetVideoPresenter(view: IVoiceNetVideoView) : BaseExPresenter<IVoiceNetVideoView>(view) {

    /**
     * No registration check runs here, so the request is sent whenever this method is called.
     */
    fun deskCallPush(imei: String, data: String) {
        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        map.put("imei", imei)
        map.put("data", data)

        addSubscription(
                mApiService.deskCallPush(map),
                object : Subscriber<BaseApiResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e(e)
                        mView.onError(e, 1)
                    }

                    // Null responses are dropped without notifying the view.
                    override fun onNext(t: BaseApiResponse?) {
                        t?.run {
                            mView.onDeskCallPushResponse(this)
                        }
                    }
                }
        )
    }

    /**
     * channelId is not sent with the request; it is only handed back to the view alongside the
     * token response.
     */
    fun getSWToken(arg: MutableMap<String, Any>, channelId: String) {
        // arg is the caller's own map and is modified in place by this call.
        arguInstallRequire(arg)

        addSubscription(
                mApiService.getSWToken(arg),
                object : Subscriber<SWTokenResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e(e)
                        mView.onError(e, 2)
                    }

                    override fun onNext(t: SWTokenResponse?) {
                        t?.run {
                            mView.onGetSWTokenResponse(this, channelId)
                        }
                    }
                }
        )
    }
}
