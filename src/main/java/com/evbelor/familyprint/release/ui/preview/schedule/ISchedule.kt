/*
 * Job controls for start, stop, pause, resume and clear; startJob's callback defaults to a no-op.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

interface ISchedule {
    fun stopJob()

    fun startJob(printCallback: (Boolean, String) -> Unit = NoOpPrintCallback)

    fun pauseJob()

    fun resumeJob()
    fun clear()
}
