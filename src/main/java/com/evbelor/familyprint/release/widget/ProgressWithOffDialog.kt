/*
 * Shows a modal loading dialog with a Lottie animation, a message and a close icon that cancels
 * the work. Each of the three show methods shows the dialog, starts the animation if it is not
 * already running and sets the text. They differ in how they treat the close icon. showLoading
 * hides the icon and posts a task on the shared handler that reveals it after 2000 ms.
 * showLoadingWithOff sets the icon at once, and showProgress hides it and attaches no action.
 * Pending reveals are removed before each new post and when the window detaches.
 */
package com.evbelor.familyprint.release.widget

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import java.util.Objects

class ProgressWithOffDialog(context: Context) : Dialog(context, R.style.common_dialog) {
    init {
        initView()
    }


    /**
     * Handler() binds to the looper of the thread that constructs the dialog, so the reveal task
     * runs on that thread.
     */
    private val handler = ProgressHandler()

    // Shows the close icon once the dialog has been visible for a while
    private val offIconTask: Runnable by lazy {
        Runnable {
            // dismissProgress does not remove a pending reveal, so this check stops a late task
            // from touching a dismissed dialog.
            if (this.isShowing) {
                (findViewById<ImageView>(R.id.printIvOff)).visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        setContentView(R.layout.print_dialog_progress_with_off)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 设置窗口属性
        Objects.requireNonNull(window, "dialog.getWindow() is null")
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        attributes.dimAmount = 0.2f
        window!!.attributes = attributes
    }


    /**
     * A plain Handler subclass with no overrides, used only to post and remove offIconTask.
     */
    class ProgressHandler : Handler()
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        /**
         * Drops any pending reveal once the window is gone, so the handler no longer holds the
         * task after detach.
         */
        handler.removeCallbacks(offIconTask)
    }

    /**
     * Calls Dialog's dismiss directly, then pauses the animation so it does not keep running while
     * hidden.
     */
    fun dismissProgress(){
        super<Dialog>.dismiss()
        findViewById<LottieAnimationView>(R.id.printAnimationView)?.pauseAnimation()

    }

    fun showLoading(msg: String,cancelCallback:  () ->Unit ) {
        // The views already exist from initView, so the dialog is shown before they are updated.
        super<Dialog>.show()
        if(!findViewById<LottieAnimationView>(R.id.printAnimationView).isAnimating){
            findViewById<LottieAnimationView>(R.id.printAnimationView)?.playAnimation()
        }

        findViewById<TextView>(R.id.printTvProgressMsg).text = msg

        // The close icon dismisses the dialog first and then runs the cancelCallback passed to
        // this call.
        findViewById<ImageView>(R.id.printIvOff).clickWithTrigger {
            dismissProgress()
            cancelCallback.invoke()
        }
        findViewById<ImageView>(R.id.printIvOff).visibility = View.GONE
        // Removing before posting restarts the wait on repeated calls. A call at 0 ms and another
        // at 1500 ms reveal the icon at 3500 ms, not at 2000 ms.
        handler.removeCallbacks(offIconTask)
        handler.postDelayed(offIconTask,2000)


    }

    /**
     * Sets close-icon visibility at once, with no delay. A task still pending from showLoading is
     * removed so it cannot change the icon later.
     */
    fun showLoadingWithOff(msg: String, isVisible: Boolean, cancelCallback: () -> Unit) {
        super<Dialog>.show()
        if (!findViewById<LottieAnimationView>(R.id.printAnimationView).isAnimating) {
            findViewById<LottieAnimationView>(R.id.printAnimationView)?.playAnimation()
        }
        findViewById<TextView>(R.id.printTvProgressMsg).text = msg
        findViewById<ImageView>(R.id.printIvOff).clickWithTrigger {
            dismissProgress()
            cancelCallback.invoke()
        }
        handler.removeCallbacks(offIconTask)
        findViewById<ImageView>(R.id.printIvOff).isVisible(isVisible)
    }

    fun showProgress(msg: String) {
        super<Dialog>.show()
        if(!findViewById<LottieAnimationView>(R.id.printAnimationView).isAnimating){
            findViewById<LottieAnimationView>(R.id.printAnimationView)?.playAnimation()
        }

        findViewById<TextView>(R.id.printTvProgressMsg).text = msg
        // This does not remove a reveal already posted by showLoading.
        findViewById<ImageView>(R.id.printIvOff).visibility = View.GONE
    }




}
