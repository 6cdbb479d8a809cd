/*
 * Logs a throwable's stack trace and shows a toast for no-network and SSL handshake failures. The
 * Boolean reports whether the user was notified.
 */
package com.dralatro.rbmanager.util.errorhandle

import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.util.UIUtils

import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

object RequestExceptionUtils {
    fun catchException(e: Throwable):Boolean{
        e.printStackTrace()
        // Only the top-level type is matched, so a known exception wrapped as a cause returns
        // false.
        return when(e){
            is UnknownHostException ->{
                //APP未连接网络或网络不通
                UIUtils.showToast(UIUtils.getString(R.string.tip_no_net))
                true
            }
            is SSLHandshakeException ->{
                //系统时间错误或SSL证书错误
                UIUtils.showToast(R.string.ssl_handshake_exception_tip_text)
                true
            }
            else ->{
                //默认为不认识的异常类型
                false
            }
        }
    }
}
