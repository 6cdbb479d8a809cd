/*
 * A callable that forwards to the preview activity's onBackPressed each time it is invoked.
 */
package com.evbelor.familyprint.release.ui.preview.main

class BackPressAction(private val activity: PrintPreviewActivity): Function0<Unit> {
    override fun invoke() = activity.onBackPressed()


}
