/*
 * Behaves like PrintLoadingDialog with its own layout: showLoading stores the page total and the
 * odd/even flag, starts the animation and shows the dialog. updateProgress rewrites the counter
 * from the stored values, and hideLoading pauses the animation and dismisses. showLoading must
 * come first, because the total starts at 0.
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

class PrintLoadingDialog2(context: Context) : Dialog(context, R.style.common_dialog) {
    private var pageCount = 0
    /**
     * null means no parity label, true means odd pages and false means even pages.
     */
    private var odd: Boolean? = null

    init {
        initWindow()
    }

    fun updateProgress(pageNow: Int) {
        // With odd = false, pageCount = 4 and pageNow = 2, the text is the even-page label
        // followed by (2/4).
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
        setContentView(R.layout.print_dialog_print_loading2)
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
        // This replaces any earlier handler, and tapping leaves dismissal to the callback.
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
