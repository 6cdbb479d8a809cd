/*
 * Callbacks for the send outcome, the print outcome (an id or a PrintException) and paper-tear
 * notices.
 */
package com.evbelor.libmt810.listener

import com.evbelor.libmt810.exception.PrintException

interface PrintListener {

    fun onPrintSendSuccess()

    fun onPrintSendFail(e: java.lang.Exception)

    fun onPrintSuccess(printId: Int)

    fun onPrintFail(e: PrintException)

    fun onWaitPaperToreNotify()

    fun onPaperToreNotify()
}
