/*
 * Serves an IDeskVoiceAssistantView with three requests through the API service: fetching answer
 * data for a device, updating the assistant setting and setting an answer status. All three share
 * one pattern: a registration check, arguInstallRequire on the parameter map, and a subscriber
 * that forwards non-null responses to a dedicated view callback. Failures reach the view's onError
 * with code 1 for the fetch, 2 for the assistant update and 3 for the answer status, so a single
 * onError can tell which request failed.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.DeskAnswerResponse
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse
import com.dralatro.rbmanager.presenter.view.IDeskVoiceAssistantView
import com.socks.library.KLog
import rx.Subscriber
import java.util.HashMap

class DeskVoiceAssistantPresenter(view: IDeskVoiceAssistantView) :
    BaseExPresenter<IDeskVoiceAssistantView>(view) {

    /**
     * Sends the caller's map after arguInstallRequire has been applied to it; no keys are added
     * here.
     */
    fun updateVoiceAssistant(arg: MutableMap<String, Any>) {
        if (!checkMobileRegisterResponse()) {
            return
        }

        arguInstallRequire(arg)
        addSubscription(mApiService.setVoiceAssistantStatus(arg), object :
            Subscriber<BaseApiResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e)
                // 返回错误代码
                mView.onError(e, 2)
            }

            override fun onNext(response: BaseApiResponse?) {
                response?.let {
                    //回调
                    mView.onUpdateVoiceAssistantResponse(it)
                }
            }

        })
    }

    /**
     * Same flow as updateVoiceAssistant, but against a different endpoint whose typed
     * SetAnswerStatusResponse goes to onSetAnswerStatus.
     */
    fun setAnswerStatus(arg: MutableMap<String, Any>) {
        if (!checkMobileRegisterResponse()) {
            return
        }

        arguInstallRequire(arg)
        addSubscription(mApiService.setDeskAnswerStatus(arg),
            object : Subscriber<SetAnswerStatusResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e)
                // 返回错误代码
                mView.onError(e, 3)
            }

            // A null response is dropped, leaving the view without either callback for this
            // request.
            override fun onNext(response: SetAnswerStatusResponse?) {
                response?.let {
                    //回调
                    mView.onSetAnswerStatus(it)
                }
            }

        })
    }

    /**
     * Builds a fresh map rather than taking one from the caller; imei is put after
     * arguInstallRequire, so the caller's value takes precedence.
     */
    fun getDeskAnswerData(imei: String) {
        if (!checkMobileRegisterResponse()) {
            return
        }
        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        map["imei"] = imei

        addSubscription(mApiService.getDeskAnswerData(map),
            object : Subscriber<DeskAnswerResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e)
                // 返回错误代码
                mView.onError(e, 1)
            }

            override fun onNext(response: DeskAnswerResponse?) {
                response?.let {
                    //回调
                    mView.onGetDeskAnswerDataResponse(it)
                }
            }

        })

    }


}
