package com.evbelor.familyprint.release

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.ConcurrentLinkedQueue

/** The print preview of photos picked on the printer home, one page each, its settings
 * and the edit of one page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhotoPrintTest.DrawnText::class])
class PhotoPrintTest : PreviewSteps() {
    /** Robolectric's legacy canvas draws no glyphs, nor a bitmap into a rectangle (a frame onto its margins): each text
     *  drawn is kept here, where and how big, and the colours of each such bitmap. */
    @Implements(Canvas::class)
    class DrawnText : ShadowLegacyCanvas() {
        @Implementation
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            drawn.add(Triple(text, PointF(x, y), paint.textSize))
            super.drawText(text, x, y, paint)
        }

        @Implementation
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
            frames.add(IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.toSet())
            super.drawBitmap(bitmap, src, dst, paint)
        }

        companion object {
            val drawn = ConcurrentLinkedQueue<Triple<String, PointF, Float>>()
            val frames = ConcurrentLinkedQueue<Set<Int>>()
        }
    }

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
        until { preview.findViewById<TextView>(R.id.tvInfo).text.contains("共2页") }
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
        touch(preview.window.decorView, "开始打印")
        until { texts(ShadowToast.getLatestToast()?.view).contains("请先添加设备") }
    }

    @Test
    fun settingsChangeCopiesAndTheCustomScope() {
        val preview = previewOf(Color.RED, Color.GREEN)
        val info = preview.findViewById<TextView>(R.id.tvInfo)
        until { info.text.startsWith("1份") }
        touch(preview.window.decorView, "设置")
        // The settings popup the bar opened (a field of the screen).
        val setPopup = popup(preview, "setOpe")
        assertTrue(setPopup.isShowing)
        touch(setPopup.contentView, R.id.ivCopyAdd)
        until { info.text.startsWith("2份") }

        // Custom scope: each page is ticked and the range of ticked pages is shown.
        touch(preview.window.decorView, "自定义")
        val scope = preview.findViewById<TextView>(com.dralatro.rbmanager.R.id.tvScopeShow)
        until { scope.visibility == View.VISIBLE && scope.text == "1-2" }
        // The range popup it opens is confirmed with its tick.
        touch(preview.window.decorView, "1-2")
        val range = popup(preview, "scopeOpePop").also { until { it.isShowing } }
        touch(range.contentView, AppR.id.confirmImage)
        until { !range.isShowing }
    }

    /** 页码 on: the page's number is drawn at its foot, centred or at the right (its size and margins in mm). */
    @Test
    fun pageNumbersAreDrawnAtTheFootOfThePage() {
        val preview = previewOf(Color.RED)
        val page = (preview.findViewById<RecyclerView>(R.id.rvPreview).adapter as PrintPreviewRvAdapter).data[0]
        until { page.resultPath != null }
        val frame = BitmapFactory.decodeFile(page.resultPath)
        DrawnText.drawn.clear()
        touch(preview.window.decorView, "设置")
        val settings = popup(preview, "setOpe").contentView
        touch(settings, R.id.sbPageNumber)
        fun drawnAt(x: (Float) -> Float) = until {
            DrawnText.drawn.any { (text, at, size) ->   // 5 mm high, 1 mm from the foot (10 mm from the right)
                text == "1" && Math.abs(at.x - x(size / 5)) < 1 && Math.abs(at.y - (frame.height - size / 5)) < 1
            }
        }
        touch(settings, "居中")
        drawnAt { frame.width / 2f }
        touch(settings, "居右")
        drawnAt { mm -> frame.width - 10 * mm }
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
        touch(preview.window.decorView, R.id.ivEdit)
        val toEdit = shadowOf(preview).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(PrintPreviewProcessActivity::class.java, toEdit.intent).setup().get()
        fun frame() = edit.javaClass.getDeclaredField("tempPageItem").apply { isAccessible = true }
            .let { (it.get(edit) as PageItem).frameList[0] }
        touch(edit.window.decorView, "旋转")
        touch(popup(edit, "rotatePopup").also { until { it.isShowing } }.contentView, "旋转90°")
        // Each change is rendered on the screen's copy of the page before the next one.
        fun rendered(key: String) = until { frame().result?.resultPath?.contains(key) == true }
        rendered("_rotate:90_")
        popup(edit, "rotatePopup").dismiss()
        touch(edit.window.decorView, "滤镜")
        val filters = popup(edit, "filterPopup").also { until { it.isShowing } }.contentView
        until { filters.findViewById<RecyclerView>(AppR.id.rvList).findViewHolderForAdapterPosition(1) != null }
        val method = frame().process.filterConfig.method
        touch(filters, if (method == 5) "文档滤镜" else "试卷图片")
        rendered("_filter:${if (method == 5) 1 else 5}.")

        // Crop: the clip screen opens on the frame's tiles; a finger drags the top-left corner a quarter into the
        // picture on a phone's screen (360 x 780), and the confirmed points come back.
        touch(edit.window.decorView, "裁剪")
        val toClip = shadowOf(edit).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(PrintPreviewClipActivity::class.java, toClip.intent).setup().get()
        val cropper = clip.findViewById<me.pqpo.smartcropperlib.view.CropImageView>(AppR.id.c)
        until { cropper.cropPoints != null }
        val (w, h) = cropper.cropPoints[2].let { it.x to it.y }
        val root = clip.window.decorView.also { layout(it, 780) }
        fun onScreen(x: Float, y: Float) = floatArrayOf(x, y).also { cropper.imageMatrix.mapPoints(it) }.let { p ->
            IntArray(2).also { cropper.getLocationInWindow(it) }.let { floatArrayOf(it[0] + cropper.paddingLeft + p[0], it[1] + cropper.paddingTop + p[1]) }
        }
        val from = onScreen(0f, 0f)
        val to = onScreen(w / 4f, h / 4f)
        assertTrue(from[0] >= 0 && from[1] >= 0 && to[0] < 360 && to[1] < 780)
        drag(root, from[0], from[1], to[0], to[1])
        val corner = cropper.cropPoints[0]
        assertTrue("$corner", Math.abs(corner.x - w / 4) <= 1 && Math.abs(corner.y - h / 4) <= 1)
        DrawnText.frames.clear()
        touch(clip.window.decorView, "确定")
        shadowOf(edit).receiveResult(toClip.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        rendered("_clip:${corner.x}-${corner.y}.")
        // The cropped picture, filtered, is drawn on its frame: black and white, not blank.
        assertTrue(DrawnText.frames.last().containsAll(listOf(Color.BLACK, Color.WHITE)))

        touch(edit.window.decorView, "完成")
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
