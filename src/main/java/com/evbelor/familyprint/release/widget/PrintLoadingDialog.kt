/*
 * Shows a blocking print-progress dialog with a Lottie animation and a page counter. showLoading
 * stores the total page count and the odd/even flag, starts the animation, sets the text to page 1
 * and shows the dialog. updateProgress then rebuilds the counter from those stored values, and
 * hideLoading pauses the animation and dismisses.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.ext.clickWithTrigger

class PrintLoadingDialog(context: Context) : Dialog(context, R.style.common_dialog) {
    /**
     * Stays 0 until showLoading runs, so an earlier updateProgress call shows "/0".
     */
    private var pageCount = 0
    /**
     * null adds no page-parity label; true labels odd pages, false even pages.
     */
    private var odd: Boolean? = null

    init {
        initWindow()
    }

    fun updateProgress(pageNow: Int) {
        // For example, with odd = true, pageCount = 10 and pageNow = 3, the text is the odd-page
        // label followed by (3/10); pageNow is not checked against pageCount.
        findViewById<TextView>(R.id.printTvProgress).text =
            "正在打印${
                when (odd) {
                    true -> "奇数页"
                    false -> "偶数页"
                    else -> ""
                }
            }($pageNow/$pageCount)"
    }

    private fun initWindow() {
        setContentView(R.layout.print_dialog_print_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = requireNotNull(window) { "dialog.getWindow() is null" }
        val params = window.attributes
        params.gravity = Gravity.CENTER
        params.dimAmount = 0.2f
        window.attributes = params
    }

    fun showLoading(totalPageCount: Int, odd: Boolean? = null, cancelCallback: () -> Unit = {}) {
        this.odd = odd
        pageCount = totalPageCount
        findViewById<LottieAnimationView>(R.id.printLvLoading).playAnimation()
        findViewById<TextView>(R.id.printTvProgress).text =
            context.getString(R.string.printing_progress, 1, pageCount)
        // The handler is set again on each call, so the latest cancelCallback is used; tapping
        // does not close the dialog itself.
        findViewById<ImageView>(R.id.printIvOff).clickWithTrigger {
            cancelCallback()
        }
        show()
    }

    fun hideLoading() {
        findViewById<LottieAnimationView>(R.id.printLvLoading).pauseAnimation()
        dismiss()
    }
}
