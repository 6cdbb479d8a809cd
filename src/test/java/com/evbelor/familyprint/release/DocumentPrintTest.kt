package com.evbelor.familyprint.release

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.HistoryRepository
import app.util.fileSha1
import com.evbelor.familyprint.release.ui.file.dispatch.DispatchFileActivity
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter
import com.evbelor.hiprintsdk.R
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile

/**
 * A document picked on the printer home (the system's document picker answers with it): a PDF opens
 * the print preview directly (its password asked there); a Word document goes through the cloud conversion into the
 * history (Room, by SHA-1); one over 5 MB gets the WPS advice instead.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPrintTest : PreviewSteps() {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The document picked with the printer home's document entry: the dispatch screen the program opens for it. */
    private fun dispatch(doc: File): DispatchFileActivity {
        val main = printerHome("FT8000000001", true)
        touch(main.window.decorView, "文档打印")
        var picker: ShadowActivity.IntentForResult? = null
        until { shadowOf(main).nextStartedActivityForResult?.also { picker = it } != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker!!.intent.action)
        shadowOf(main).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        return next(DispatchFileActivity::class.java)
    }

    /** A PDF of text in a standard font (its metrics and glyphs are PdfBox's assets), protected by a password; written
     *  by hand, as PdfBox writes standard-font text only with those assets. */
    @Test
    fun protectedPdfOpensThePreviewWhichAsksItsPassword() {
        val pdf = File(app.filesDir, "notes.pdf")
        val text = "BT /F1 24 Tf 72 700 Td (Minutes of the meeting) Tj ET"
        PDDocument.load(("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n" +
            "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources <</Font <</F1 " +
            "<</Type /Font /Subtype /Type1 /BaseFont /Helvetica>>>>>>>> endobj\n4 0 obj <</Length ${text.length}>> stream\n$text\n" +
            "endstream endobj\ntrailer <</Root 1 0 R>>\n%%EOF").toByteArray()).use { doc ->
            doc.protect(StandardProtectionPolicy("owner", "1234", AccessPermission()))
            doc.save(pdf)
        }
        val dispatch = dispatch(pdf)
        var started: Intent? = null
        until { shadowOf(dispatch).nextStartedActivity?.also { started = it }?.component?.className == PrintPreviewActivity::class.java.name }
        val preview = Robolectric.buildActivity(PrintPreviewActivity::class.java, started).setup().get()

        val prompt = popup(preview, "pdfPasswordInputDialog").also { until { it.isShowing } }.contentView
        assertTrue(shown(prompt, "提示") != null && prompt.findViewById<EditText>(R.id.etInput).hint == "请输入PDF密码")
        prompt.findViewById<EditText>(R.id.etInput).setText("1234")
        touch(prompt, "确定")
        val pages = preview.findViewById<RecyclerView>(R.id.rvPreview)
        until { (pages.adapter as PrintPreviewRvAdapter).data.firstOrNull()?.let { it.resultPath ?: it.errorMsg } != null }
        assertEquals(null, (pages.adapter as PrintPreviewRvAdapter).data[0].errorMsg)
        pages.adapter!!.itemCount.let { assertEquals(1, it) }
        preview.finish()
    }

    @Test
    fun wordDocumentIsConvertedInTheCloudAndKeptInTheHistory() {
        val doc = File(app.filesDir, "report.docx").apply { writeText("minutes of the meeting") }
        dispatch(doc)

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
        dispatch(doc)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val advice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString()
        assertTrue(advice, advice.contains("WPS") && advice.contains("5"))
        assertEquals(0, server.calls("/api/FilesToPdf").size)
    }

    /** A spreadsheet named in capitals is converted like any other, and its preview keeps the spreadsheet's own
     *  conversion: 表格's options, confirmed, send it to the cloud again. */
    @Test
    fun spreadsheetNamedInCapitalsKeepsItsTableOptionsInThePreview() {
        val doc = File(app.filesDir, "BUDGET.XLSX").apply { writeText("rent;food;books") }
        val dispatch = dispatch(doc)
        var started: Intent? = null
        until { shadowOf(dispatch).nextStartedActivity?.also { started = it }?.component?.className == PrintPreviewActivity::class.java.name }
        val preview = Robolectric.buildActivity(PrintPreviewActivity::class.java, started).setup().get()
        touch(preview.window.decorView, "表格")
        touch(popup(preview, "excelOpe").also { until { it.isShowing } }.contentView, R.id.tvConfirm)
        until { server.calls().any { it.body.contains("name=\"PrintType\"") } }
        preview.finish()
    }
}
