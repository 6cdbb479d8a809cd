/*
 * Builds a dialog callback that discards its string and passes the process to
 * FTProcess.invokeCancelPrintTask.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal fun StateBDialogCallback(process: FTProcess): (String) -> Unit = { FTProcess.invokeCancelPrintTask(process) }
