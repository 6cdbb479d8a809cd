/*
 * Presenter base that holds the Kotlin API service and the stored login response and uses them to
 * build signed request arguments. Both are read once when the presenter is constructed, so a login
 * that happens later is not seen by this instance. The two check methods report a missing login,
 * one through the view and one by throwing. arguInstallRequire needs that response, so callers run
 * a check first.
 */
package com.dralatro.rbmanager.base

import com.dralatro.rbmanager.api.ApiRetrofit
import com.dralatro.rbmanager.api.KtApiService
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse
import com.dralatro.rbmanager.util.MD5Util
import com.dralatro.rbmanager.util.Util
import com.dralatro.rbmanager.util.errorhandle.CommonThrowable

open class BaseExPresenter<V : IView>(view: V?) : BasePresenter<V>(view) {

    protected val mKtApiService: KtApiService = ApiRetrofit.getInstance().getKtApiService()
    protected val mMobileRegisterResponse: MobileRegisterResponse? = Util.getMobileRegisterResponse()

    protected fun checkMobileRegisterResponse():Boolean{
        return if (mMobileRegisterResponse == null) {
            // Code -1 goes to the view; with a null view nothing is reported, but false is still
            // returned.
            mView?.onError(Throwable("请先登录"),-1)
            false
        } else true
    }

    @Throws(CommonThrowable::class)
    protected fun checkMobileRegisterResponseThrow(){
        if (mMobileRegisterResponse == null) throw CommonThrowable(code = 0, msg = "请先登录")
    }

    protected fun arguInstallRequire(arg:MutableMap<String,Any>){
        // The !! throws when no login is stored; after it the val is smart-cast, so the later
        // lines use it directly.
        val uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse!!.uid))
        val getTimestamp = Util.getTimestamp()
        // sn combines uid8, the timestamp and the MD5 of uid8, which is recomputed here.
        val sn = Util.getSn(uid8, getTimestamp, MD5Util.getMd5(Util.getUid8(
            Integer.valueOf(mMobileRegisterResponse.uid)
        )))
        val accessToken = mMobileRegisterResponse.access_token
        arg["token"] = accessToken
        arg["sn"] = sn
    }
}
