/*
 * Same forwarding as BackPressAction: each invoke calls the activity's onBackPressed.
 */
package com.evbelor.familyprint.release.ui.preview.main

class BackPressAction2(private val activity: PrintPreviewActivity): Function0<Unit> {
    override fun invoke() = activity.onBackPressed()
}
