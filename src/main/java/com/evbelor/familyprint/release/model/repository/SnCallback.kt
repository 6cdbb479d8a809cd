package com.evbelor.familyprint.release.model.repository

import com.evbelor.lib.mvvm.utils.KLogger
import com.evbelor.lib_ft800.listener.SnListener
import com.evbelor.libmt810.listener.SnListener as MtSnListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation

/** Serves both printer libraries: the FT800 and the MT810 serial lookups hand it in. */
class SnCallback(private val reference: WeakReference<CancellableContinuation<String>>):SnListener, MtSnListener{
    override fun getSn(sn: String) {
        KLogger.d("sn -> $sn")
        reference.get()?.let {
            // The log shows the raw serial; only the resumed value is regex-filtered and trimmed.
            it.resumeWith(Result.success(sn.replace(Regex("[^[A-Za-z0-9\\s-]]+"),"").trim()))
        }
    }
}
