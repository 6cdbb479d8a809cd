package com.evbelor.familyprint.release

import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.start.Flow
import com.dralatro.rbmanager.ui.activity.PrinterDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cloud state the printer detail shows (HprtSdk.queryCloudState through PrinterManager), from
 *  the printing cloud on the stand-in; the printer is bound to the cloud on its first query only. */
@RunWith(RobolectricTestRunner::class)
class CloudStateTest : Flow() {

    @Test
    fun printerDetailShowsTheCloudStateAndBindsThePrinterOnce() {
        val home = deviceHomePage(printerHome("FT8000000001", false)).view!!
        repeat(2) {
            touch(home, R.id.head_image)
            val screen = next(PrinterDetailActivity::class.java).window.decorView
            until { shown(screen, "就绪") != null }   // in the cloud's online list (the offline case: PrinterManageTest)
        }
        assertEquals(listOf("FT8000000001"), server.print.bound)
        assertEquals(1, server.calls("/third/cloud/modular").count { it.body.contains("\"1001\"") })
    }
}
