package com.evbelor.familyprint.release

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity
import com.evbelor.hiprintsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

// Steps the printing tests share: waiting on the main looper, what a view shows, and the photo preview the program opens.

/** Idles the main looper until the condition holds (replies and page renders come from other threads), up to ~30 s. */
internal fun until(condition: () -> Boolean) {
    for (i in 0 until 3000) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("condition not reached", condition())
}

/** Every text a view shows, in order. */
internal fun texts(v: View?): String = when (v) {
    is TextView -> v.text.toString()
    is ViewGroup -> (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) }
    else -> ""
}

/** The preview the program opens for photos picked on the printer home (HprtSdk.printPictures), one page each. */
internal fun previewOf(vararg colors: Int): ActivityController<PrintPreviewActivity> {
    val app = RuntimeEnvironment.getApplication()
    HprtSdk.printPictures(colors.mapIndexed { i, color ->
        File(app.filesDir, "photo$i.jpg").apply {
            val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.path
    })
    var started: Intent? = null
    until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
    assertEquals(PrintPreviewActivity::class.java.name, started!!.component!!.className)
    val screen = Robolectric.buildActivity(PrintPreviewActivity::class.java, started).setup()
    val pages = screen.get().findViewById<RecyclerView>(R.id.rvPreview)
    until { pages.adapter?.itemCount == colors.size }
    return screen
}
