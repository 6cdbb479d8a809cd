/*
 * Requests and updates AI-Sense status for a device through the shared API service and reports
 * each result to an IAiSenseView. Both methods follow the same path: a registration check, a
 * parameter map passed to arguInstallRequire, then a subscription whose callbacks forward either
 * the response or the error to the view. Error codes 1 and 2 let the view tell a failed read from
 * a failed update.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.InductionStatusResponse
import com.dralatro.rbmanager.presenter.view.IAiSenseView
import com.socks.library.KLog
import rx.Subscriber
import java.util.HashMap

/*
 * AI-Sense
 */
class AiSensePresnter(view: IAiSenseView) : BaseExPresenter<IAiSenseView>(view) {

    fun getAiSenseData(imei: String) {
        // If the registration check fails, the method returns without a request and without
        // telling the view.
        if (!checkMobileRegisterResponse()){
            return
        }
        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        // Set after arguInstallRequire, so this caller value wins over any imei entry that call
        // may have put in the map.
        map["imei"] = imei

        addSubscription(mApiService.getSenseStatus(map), object :
            Subscriber<InductionStatusResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e)
                // 返回错误代码
                mView.onError(e, 1)
            }

            // A null response is dropped, so the view gets no callback for this request.
            override fun onNext(response: InductionStatusResponse?) {
                response?.let {
                    //回调
                    mView.onGetInductionStatusResponse(it)
                }
            }

        })
    }

    /**
     * The caller's own map, not a copy, is passed to arguInstallRequire and then sent as the
     * request.
     */
    fun updateSenseSetting(arg: MutableMap<String, Any>) {
        if (!checkMobileRegisterResponse()){
            return
        }
        arguInstallRequire(arg)
        addSubscription(mApiService.setSenseStatus(arg), object :
            Subscriber<BaseApiResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e.localizedMessage)
                // 返回错误代码
                mView.onError(e, 2)
            }

            override fun onNext(response: BaseApiResponse?) {
                response?.let {
                    //回调
                    mView.onUpdateSenseResponse(it)
                }
            }

        })
    }

}
