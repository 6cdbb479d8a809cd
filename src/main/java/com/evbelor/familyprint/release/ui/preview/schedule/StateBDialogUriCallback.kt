/*
 * Builds a two-string dialog callback that ignores both arguments and passes the process to
 * FTProcess.invokeCancelPrintTask.
 */
package com.evbelor.familyprint.release.ui.preview.schedule

internal fun StateBDialogUriCallback(process: FTProcess): (String, String) -> Unit = { _, _ ->
    FTProcess.invokeCancelPrintTask(process)
}
