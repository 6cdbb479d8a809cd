/*
 * Fetches and updates a device's sit-reminder settings through RxJava subscriptions and hands each
 * result to an ISittingReminderView. Both methods first require checkMobileRegisterResponse to
 * pass and add the common fields from arguInstallRequire. They report failures through
 * mView.onError, with 1 for the fetch and 2 for the update, so the view can tell them apart.
 */
package com.dralatro.rbmanager.presenter

import com.dralatro.rbmanager.base.BaseExPresenter
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.SitReminderResponse
import com.dralatro.rbmanager.presenter.view.ISittingReminderView
import com.socks.library.KLog
import rx.Subscriber

class SitReminderPresenter(view: ISittingReminderView) : BaseExPresenter<ISittingReminderView>(view) {

    fun getSitReminderData(imei: String) {
        // When the check fails, the method returns without sending a request or calling back the
        // view.
        if (!checkMobileRegisterResponse()) {
            return
        }

        val map = HashMap<String, Any>()
        arguInstallRequire(map)
        // imei is put after arguInstallRequire, so it replaces any imei entry that call added.
        map.put("imei", imei)

        addSubscription(
                mApiService.getSitReminderStatus(map),
                object : Subscriber<SitReminderResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e(e)
                        mView.onError(e, 1)
                    }

                    override fun onNext(t: SitReminderResponse?) {
                        // A null response is ignored, so the view gets neither a result nor an
                        // error.
                        t?.run {
                            mView.onGetSitReminderStatusResponse(this)
                        }
                    }
                }
        )
    }

    fun updateSitReminder(arg: MutableMap<String, Any>) {
        if (!checkMobileRegisterResponse()) {
            return
        }

        // The caller's map itself is filled in and sent, so it holds the common fields afterwards.
        arguInstallRequire(arg)

        addSubscription(
                mApiService.setSitReminderStatus(arg),
                object : Subscriber<BaseApiResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        KLog.e(e)
                        mView.onError(e, 2)
                    }

                    override fun onNext(t: BaseApiResponse?) {
                        t?.run {
                            mView.onUpdateSitReminderResponse(this)
                        }
                    }
                }
        )
    }
}
