package com.evbelor.familyprint.release

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralatro.rbmanager.start.Flow
import com.dralatro.rbmanager.ui.activity.MainActivity
import com.evbelor.familyprint.release.print.process.task.PageProcessTaskExecutor
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.hiprintsdk.R
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import page.task.PageProcessManager
import java.io.File

// Steps the printing tests share: what a view shows, and the photo preview the printer home opens.

/** Every text a view shows, in order. */
internal fun texts(v: View?): String = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) }
    else -> ""
}

/** The popup that a screen keeps in this lazy field. */
internal fun popup(screen: Any, name: String) = screen.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }
    .let { (it.get(screen) as Lazy<*>).value as razerdp.basepopup.BasePopupWindow }

abstract class PreviewSteps : Flow() {
    /** The page renderer, one thread for the whole run, ends the page in hand before the next test begins: a page
     *  still drawn then meets the next test's Canvas shadow (ClassCastException in Canvas.drawBitmap). */
    @After
    fun pageInHandDone() {
        val renderer = PageProcessManager::class.java.getDeclaredField("executor").apply { isAccessible = true }
            .get(PageProcessManager) as PageProcessTaskExecutor
        until { renderer.taskQueue.isEmpty() && renderer.state == Thread.State.WAITING }
    }

    /** Photos of these colours picked in the album that the printer home's photo entry opens: the print preview the
     *  program opens for them (HprtSdk.printPictures), one page each. */
    protected fun previewOf(main: MainActivity, vararg colors: Int): ActivityController<PrintPreviewActivity> {
        val app = RuntimeEnvironment.getApplication()
        val photos = colors.mapIndexed { i, color ->
            Uri.fromFile(File(app.cacheDir, "photo$i.jpg").apply {
                val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            })
        }
        touch(main.window.decorView, "图片打印")
        var album: ShadowActivity.IntentForResult? = null
        until { shadowOf(main).nextStartedActivityForResult?.also { album = it } != null }
        val picked = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(main).receiveResult(album!!.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        var started: Intent? = null
        until { shadowOf(app).nextStartedActivity?.also { started = it }?.component?.className == PrintPreviewActivity::class.java.name }
        val screen = Robolectric.buildActivity(PrintPreviewActivity::class.java, started).setup()
        val pages = screen.get().findViewById<RecyclerView>(R.id.rvPreview)
        until { pages.adapter?.itemCount == colors.size }
        return screen
    }
}
