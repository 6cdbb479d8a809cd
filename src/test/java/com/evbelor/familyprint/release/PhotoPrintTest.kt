package com.evbelor.familyprint.release

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter
import com.evbelor.familyprint.release.ui.preview.clip.PrintPreviewClipActivity
import com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessActivity
import com.evbelor.hiprintsdk.R
import com.dralatro.rbmanager.R as AppR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Printing II: the print preview of photos picked on the printer home, one page each (job 1), its settings (job 3)
 * and the edit of one page (job 4). */
@RunWith(RobolectricTestRunner::class)
class PhotoPrintTest : PreviewSteps() {
    private var screen: org.robolectric.android.controller.ActivityController<PrintPreviewActivity>? = null

    /** Leaving the preview ends its page pipeline. */
    @After
    fun leave() {
        screen?.pause()?.stop()?.destroy()
    }

    /** The preview of these photos, picked on the printer home of the family's FT800 chosen on the switch-device screen. */
    private fun previewOf(vararg colors: Int, chosen: Boolean = true): PrintPreviewActivity =
        previewOf(printerHome("FT8000000001", chosen), *colors).also { screen = it }.get()

    @Test
    fun photosOpenThePreviewOnePageEachRenderedToTheirPrintedFrames() {
        val preview = previewOf(Color.RED, Color.BLUE)
        assertTrue(preview.findViewById<TextView>(R.id.tvInfo).text.contains("共2页"))
        // The page on screen goes through the page pipeline and is rendered to its printed frame (black and white).
        val page = (preview.findViewById<RecyclerView>(R.id.rvPreview).adapter as PrintPreviewRvAdapter).data[0]
        until { page.resultPath != null || page.errorMsg != null }
        assertEquals(null, page.errorMsg)
        val frame = BitmapFactory.decodeFile(page.resultPath)
        val colors = IntArray(frame.width * frame.height).also { frame.getPixels(it, 0, frame.width, 0, 0, frame.width, frame.height) }
        assertTrue(colors.all { it == Color.BLACK || it == Color.WHITE } && Color.BLACK in colors)
    }

    /** A bound printer is the one Print uses only once it is chosen on the switch-device screen. */
    @Test
    fun printAsksForAPrinterUntilOneIsChosen() {
        val preview = previewOf(Color.RED, chosen = false)
        preview.findViewById<View>(R.id.tvPrint).performClick()
        until { texts(ShadowToast.getLatestToast()?.view).contains("请先添加设备") }
    }

    @Test
    fun settingsChangeCopiesAndTheCustomScope() {
        val preview = previewOf(Color.RED, Color.GREEN)
        val info = preview.findViewById<TextView>(R.id.tvInfo)
        assertTrue(info.text.startsWith("1份"))
        preview.findViewById<View>(R.id.tvSet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings popup the bar opened (a field of the screen).
        val setPopup = preview.javaClass.getDeclaredField("setOpe\$delegate").apply { isAccessible = true }
            .let { (it.get(preview) as Lazy<*>).value as razerdp.basepopup.BasePopupWindow }
        assertTrue(setPopup.isShowing)
        setPopup.contentView.findViewById<View>(R.id.ivCopyAdd).performClick()
        until { info.text.startsWith("2份") }

        // Custom scope: each page is ticked and the range of ticked pages is shown.
        preview.findViewById<View>(com.dralatro.rbmanager.R.id.tvScopeCustom).performClick()
        val scope = preview.findViewById<TextView>(com.dralatro.rbmanager.R.id.tvScopeShow)
        until { scope.visibility == View.VISIBLE && scope.text == "1-2" }
    }

    /**
     * Not flipped: the frame is flipped with Bitmap.createBitmap(..., matrix, ...), which has no pixels in Robolectric's
     * legacy graphics, and its native graphics have no Linux Arm library in the pinned native runtime.
     */
    @Test
    fun editAPageRotatesFiltersCropsAndThePreviewRendersItAgain() {
        val preview = previewOf(Color.RED)
        val pages = preview.findViewById<RecyclerView>(R.id.rvPreview)
        val page = (pages.adapter as PrintPreviewRvAdapter).data[0]
        until { page.resultPath != null }
        val portrait = BitmapFactory.decodeFile(page.frameList[0].result!!.resultPath).run { height > width }
        val oldPage = page.resultPath
        // The rendered page shows its edit button, which opens the process screen for a result.
        until { pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivEdit)?.visibility == View.VISIBLE }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivEdit).performClick()
        val toEdit = shadowOf(preview).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(PrintPreviewProcessActivity::class.java, toEdit.intent).setup().get()
        fun popup(name: String) = edit.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }
            .let { (it.get(edit) as Lazy<*>).value as razerdp.basepopup.BasePopupWindow }
        fun frame() = edit.javaClass.getDeclaredField("tempPageItem").apply { isAccessible = true }
            .let { (it.get(edit) as PageItem).frameList[0] }
        edit.findViewById<View>(R.id.tvRotate).performClick()
        val rotate = popup("rotatePopup").also { until { it.isShowing } }.contentView
        rotate.findViewById<View>(R.id.clContainer).performClick()
        // Each change is rendered on the screen's copy of the page before the next one.
        fun rendered(key: String) = until { frame().result?.resultPath?.contains(key) == true }
        rendered("_rotate:90_")
        popup("rotatePopup").dismiss()
        edit.findViewById<View>(R.id.tvFilter).performClick()
        val filters = popup("filterPopup").also { until { it.isShowing } }.contentView.findViewById<RecyclerView>(AppR.id.rvList)
        until { filters.findViewHolderForAdapterPosition(1) != null }
        val method = frame().process.filterConfig.method
        filters.findViewHolderForAdapterPosition(if (method == 5) 0 else 1)!!.itemView.performClick()
        rendered("_filter:${if (method == 5) 1 else 5}.")

        // Crop: the clip screen opens on the frame's tiles and its confirmed points come back.
        edit.findViewById<View>(R.id.tvClip).performClick()
        val toClip = shadowOf(edit).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(PrintPreviewClipActivity::class.java, toClip.intent).setup().get()
        val cropper = clip.findViewById<me.pqpo.smartcropperlib.view.CropImageView>(AppR.id.c)
        until { cropper.cropPoints != null }
        clip.findViewById<View>(AppR.id.b).performClick()
        shadowOf(edit).receiveResult(toClip.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        rendered("_clip:0-0.")

        edit.findViewById<View>(AppR.id.tvSave).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(preview).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // The page is rendered again with the edited process; the rotated frame turns on its side.
        until { page.resultPath != null && page.resultPath != oldPage }
        page.frameList[0].let {
            assertTrue(it.process.rotate == 90 && it.process.clipPoints.size == 4)
            assertTrue(it.process.filterConfig.method != method)
            assertEquals(!portrait, BitmapFactory.decodeFile(it.result!!.resultPath).run { height > width })
        }
    }
}
