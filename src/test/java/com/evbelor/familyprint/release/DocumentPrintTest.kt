package com.evbelor.familyprint.release

import android.app.Application
import android.os.Looper
import app.db.HistoryRepository
import app.util.fileSha1
import com.dralatro.rbmanager.stub.ServerStandIn
import com.evbelor.familyprint.release.ui.file.dispatch.DispatchFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Printing II, job 2: a Word document goes through the cloud conversion into the history (Room, by SHA-1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentPrintTest {
    private val server = ServerStandIn()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server.start()
        HprtSdk.init(app, false)
    }

    @After
    fun stop() = server.stop()

    private fun until(condition: () -> Boolean) {
        for (i in 0 until 600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("condition not reached", condition())
    }

    @Test
    fun wordDocumentIsConvertedInTheCloudAndKeptInTheHistory() {
        val doc = File(app.filesDir, "report.docx").apply { writeText("minutes of the meeting") }
        HprtSdk.parseDoc(doc.path)
        var started: android.content.Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(DispatchFileActivity::class.java.name, started!!.component!!.className)
        Robolectric.buildActivity(DispatchFileActivity::class.java, started).setup()

        val history = GlobalContext.get().get<HistoryRepository>()
        // Room answers off the main thread only.
        fun saved() = run {
            var found: com.evbelor.familyprint.release.model.data.CloudHistory? = null
            kotlin.concurrent.thread { found = history.findCloudHistoryBySha1(doc.fileSha1()) }.join()
            found
        }
        until { saved() != null }
        val pdf = File(saved()!!.filePath)
        assertTrue(String(pdf.readBytes().copyOf(5)) == "%PDF-")
        assertTrue(server.calls("/third/cloud/modular").any { it.get("ext") == "word" || it.body.contains("word") })
        assertEquals(1, server.calls("/api/FilesToPdf").size)
    }
}
