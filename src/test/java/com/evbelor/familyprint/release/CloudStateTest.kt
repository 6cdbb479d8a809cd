package com.evbelor.familyprint.release

import android.app.Application
import android.os.Looper
import com.dralatro.rbmanager.stub.ServerStandIn
import com.evbelor.familyprint.release.model.data.FTPrinterState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** Printing I, job 4: a printer's cloud state, bound on first query, from the printing cloud on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudStateTest {
    private val server = ServerStandIn()

    @Before
    fun start() {
        server.start()
        HprtSdk.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun stop() = server.stop()

    /** Collects the state off the main thread while the main looper delivers the replies. */
    private fun state(sn: String): FTPrinterState {
        var result: FTPrinterState? = null
        var error: Throwable? = null
        thread { runCatching { runBlocking { HprtSdk.queryCloudState(sn).first() } }.onSuccess { result = it }.onFailure { error = it } }
        for (i in 0 until 500) {
            if (result != null || error != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error?.let { throw it }
        return result!!
    }

    @Test
    fun firstQueryBindsThePrinterThenReportsItReady() {
        assertEquals(1, state("FT8A0001").state)
        assertEquals(listOf("FT8A0001"), server.print.bound)
        assertEquals(1, state("FT8A0001").state)
        assertEquals(1, server.calls("/third/cloud/modular").count { it.body.contains("\"1001\"") })
    }

    @Test
    fun printerThatReportsNothingIsOffline() {
        assertEquals(0, state("FT8A0999").state)
        assertTrue(server.print.bound.contains("FT8A0999"))
    }
}
