package com.evbelor.familyprint.release.model.repository

import com.evbelor.libmt810.listener.SnListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SnCallback(val reference: WeakReference<CancellableContinuation<String>>) :
    SnListener {
    override fun getSn(sn: String) {
        // Does nothing once the continuation is collected; a continuation cancelled by timeout
        // ignores the value.
        reference.get()?.resume(sn.replace(Regex("[^[A-Za-z0-9\\s-]]+"), "").trim())
    }
}
