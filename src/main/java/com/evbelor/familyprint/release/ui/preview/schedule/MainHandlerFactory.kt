package com.evbelor.familyprint.release.ui.preview.schedule

/**
 * Creates a new FTProcess.MainHandler instance on each invocation.
 */
object MainHandlerFactory : () -> FTProcess.MainHandler {
    override fun invoke() = FTProcess.MainHandler()
}
