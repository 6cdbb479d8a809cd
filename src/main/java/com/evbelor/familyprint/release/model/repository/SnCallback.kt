package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.listener.SnListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

class SnCallback(private val reference: WeakReference<CancellableContinuation<String>>):SnListener{
    override fun getSn(sn: String) {
        KLogger.d("sn -> $sn")
        reference.get()?.let {
            // The log shows the raw serial; only the resumed value is regex-filtered and trimmed.
            it.resumeWith(Result.success(sn.replace(Regex("[^[A-Za-z0-9\\s-]]+"),"").trim()))
        }
    }
}
