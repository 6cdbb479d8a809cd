/*
 * Writes each paper-tore callback result into the shared reference, where the code that created it
 * reads it.
 */
package com.evbelor.familyprint.release.service

import com.evbelor.libmt810.listener.PaperToreListener
import kotlin.jvm.internal.Ref

class MtPaperToreListener(private val paperToreResult: Ref.ObjectRef<Boolean>) : PaperToreListener {
    override fun onResult(result: Boolean) {
        paperToreResult.element = result
    }
}
