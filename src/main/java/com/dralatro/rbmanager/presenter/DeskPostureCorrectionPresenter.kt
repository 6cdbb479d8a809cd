/*
 * Reads and writes posture-correction settings for a device through the API service and reports
 * outcomes to an IDeskPostureCorrectionView. Each call first checks registration, passes its
 * parameter map to arguInstallRequire, then subscribes. onError sends code 1 for a failed read or
 * code 2 for a failed update, and onNext forwards only non-null responses.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.PostureStatusResponse
import com.dralatro.rbmanager.presenter.view.IDeskPostureCorrectionView
import com.socks.library.KLog
import rx.Subscriber
import java.util.HashMap

class DeskPostureCorrectionPresenter(view: IDeskPostureCorrectionView) :
    BaseExPresenter<IDeskPostureCorrectionView>(view) {

    fun getPostureData(imei: String) {

        // Returns silently when the check fails: no request is made and the view receives no
        // callback.
        if (!checkMobileRegisterResponse()) {
            return
        }

        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        // Added after arguInstallRequire, so it replaces any imei that call may have written.
        map["imei"] = imei

        addSubscription(mApiService.getPostureStatus(map), object : Subscriber<PostureStatusResponse>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                KLog.e(e)
                // 返回错误代码
                mView.onError(e, 1)
            }

            override fun onNext(response: PostureStatusResponse?) {
                response?.let {
                    //回调
                    mView.onGetPostureStatusResponse(it)
                }
            }

        })
    }


    /**
     * arg is the caller's map and is sent as given, plus anything arguInstallRequire adds; which
     * setting keys it holds is up to the caller.
     */
    fun updatePostureSetting(arg: MutableMap<String, Any>) {

        if (!checkMobileRegisterResponse()) {
            return
        }
        arguInstallRequire(arg)
        addSubscription(mApiService.setPostureStatus(arg), object : Subscriber<BaseApiResponse>() {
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
                    mView.onUpdatePostureResponse(it)
                }
            }

        })
    }
}
