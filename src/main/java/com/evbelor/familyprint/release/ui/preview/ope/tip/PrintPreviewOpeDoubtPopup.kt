/*
 * Shows a short tip bubble above an anchor view that closes itself after a set time. Callers set
 * the text and lifetime with setMessage or setMessageRes before calling showPopupWindow. That call
 * records the anchor's screen bounds, fills in the text, posts a step that shifts the message box
 * and arrow toward the anchor, and queues a delayed dismiss on a main-thread handler. onDestroy
 * clears the binding and cancels that pending dismiss.
 */
package com.evbelor.familyprint.release.ui.preview.ope.tip

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeDoubtPopupBinding
import razerdp.basepopup.BasePopupWindow

class PrintPreviewOpeDoubtPopup(context: Context) : BasePopupWindow(context) {

    var binding: PrintPreviewOpeDoubtPopupBinding? = null

    private var message: String? = null
    /**
     * Filled with the anchor's global visible bounds on each show, then read by alignArrow.
     */
    private var anchorRect = Rect()

    class MainHandler : Handler(Looper.getMainLooper())

    private val handler by lazy {
        MainHandler()
    }

    /**
     * A single reused instance, so removeCallbacks cancels the exact runnable that was posted.
     */
    private val dismissRunnable by lazy {
        Runnable {
            dismiss()
        }
    }

    private val margin by lazy {
        ConvertUtils.dp2px(9f)
    }

    init {
        // Outside touches pass through without closing the popup, so it closes only through the
        // timed dismiss or a direct dismiss call.
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(0)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.print_preview_ope_doubt_popup)
    }

    companion object {
        private fun alignArrow(
            binding: PrintPreviewOpeDoubtPopupBinding,
            popup: PrintPreviewOpeDoubtPopup,
            anchorView: View
        ) {
            // For example, an anchor left edge at 120 px and a 27 px margin (9 dp at density 3)
            // shift the message area 93 px.
            binding.clMsgArea.translationX = (popup.anchorRect.left - popup.margin).toFloat()
            // Centres the arrow over the anchor, plus the margin: a 60 px anchor and a 20 px arrow
            // give 30 - 10 + 27 = 47 px.
            binding.ivArrow.translationX =
                anchorView.width / 2f - binding.ivArrow.measuredWidth / 2f + popup.margin
        }
    }

    override fun onDestroy() {
        binding = null
        handler.removeCallbacks(dismissRunnable)
        super.onDestroy()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PrintPreviewOpeDoubtPopupBinding.bind(contentView)
    }

    override fun showPopupWindow(anchorView: View) {
        anchorView.getGlobalVisibleRect(anchorRect)
        binding?.apply {
            tvTip.text = message
            // Posting waits for layout, so the arrow's measuredWidth is known.
            ivArrow.post {
                alignArrow(
                    this,
                    this@PrintPreviewOpeDoubtPopup,
                    anchorView
                )
            }
        }
        // Cancelling first means a repeat show restarts the countdown instead of letting an
        // earlier dismiss fire early.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, delay)
        super.showPopupWindow(anchorView)
    }

    /**
     * Lifetime in milliseconds, read when showPopupWindow schedules the dismiss.
     */
    private var delay = 2000L

    /**
     * @param doubtMsgId
     * @param delay popup存在的时间
     */
    fun setMessageRes(
        @StringRes doubtMsgId: Int,
        delay: Long = 2000L
    ): PrintPreviewOpeDoubtPopup {

        return setMessage(context.getString(doubtMsgId), delay)

    }

    /**
     * @param doubtMsg
     * @param delay popup存在的时间
     */
    fun setMessage(doubtMsg: String, delay: Long): PrintPreviewOpeDoubtPopup {
        this.message = doubtMsg
        // New values take effect only on the next showPopupWindow call.
        this.delay = delay
        return this
    }
}
