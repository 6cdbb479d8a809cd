package com.evbelor.familyprint.release

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.HistoryRepository
import app.util.fileSha1
import com.dralatro.rbmanager.stub.ServerStandIn
import com.evbelor.familyprint.release.ui.file.dispatch.DispatchFileActivity
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter
import com.evbelor.familyprint.release.widget.ZInputPopup
import com.evbelor.hiprintsdk.R
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile

/**
 * Printing II, job 2: a PDF opens the print preview directly (its password asked there); a Word document goes through
 * the cloud conversion into the history (Room, by SHA-1); one over 5 MB gets the WPS advice instead.
 */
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

    @Test
    fun protectedPdfOpensThePreviewWhichAsksItsPassword() {
        val pdf = File(app.filesDir, "notes.pdf")
        PDDocument().use { doc ->
            doc.addPage(PDPage())
            doc.protect(StandardProtectionPolicy("owner", "1234", AccessPermission()))
            doc.save(pdf)
        }
        HprtSdk.parseDoc(pdf.path)
        var started: android.content.Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val dispatch = Robolectric.buildActivity(DispatchFileActivity::class.java, started).setup().get()
        until { shadowOf(dispatch).nextStartedActivity?.also { started = it } != null }
        assertEquals(PrintPreviewActivity::class.java.name, started!!.component!!.className)
        val preview = Robolectric.buildActivity(PrintPreviewActivity::class.java, started).setup().get()

        val prompt = preview.javaClass.getDeclaredField("pdfPasswordInputDialog\$delegate").apply { isAccessible = true }
            .let { (it.get(preview) as Lazy<*>).value as ZInputPopup }
        until { prompt.isShowing }
        prompt.contentView.findViewById<EditText>(R.id.etInput).setText("1234")
        prompt.contentView.findViewById<View>(R.id.tvOperationR).performClick()
        val pages = preview.findViewById<RecyclerView>(R.id.rvPreview)
        until { (pages.adapter as PrintPreviewRvAdapter).data.firstOrNull()?.resultPath != null }
        pages.adapter!!.itemCount.let { assertEquals(1, it) }
        preview.finish()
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

    @Test
    fun documentOverFiveMegabytesGetsTheWpsAdviceInsteadOfTheCloud() {
        val doc = File(app.filesDir, "big.pptx").apply { RandomAccessFile(this, "rw").use { it.setLength(5L * 1024 * 1024 + 1) } }
        HprtSdk.parseDoc(doc.path)
        var started: android.content.Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        Robolectric.buildActivity(DispatchFileActivity::class.java, started).setup()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val advice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString()
        assertTrue(advice, advice.contains("WPS") && advice.contains("5"))
        assertEquals(0, server.calls("/api/FilesToPdf").size)
    }
}
