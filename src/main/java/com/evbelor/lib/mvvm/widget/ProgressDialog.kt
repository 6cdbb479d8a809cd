/*
 * Modal loading dialog with an animation and optional message text. showLoading updates the
 * message, shows the dialog only if it is hidden and starts the animation only if it is stopped,
 * so repeated calls just refresh the text; hideLoading dismisses the dialog and pauses the
 * animation.
 */
package com.evbelor.lib.mvvm.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evbelor.lib.mvvm.R
import com.evbelor.lib.mvvm.databinding.DialogProgressLoadingBinding

class ProgressDialog(context: Context) : Dialog(context, R.style.common_dialog) {

    /**
     * Inflated at construction, before onCreate sets it as the content view.
     */
    private var mBinding: DialogProgressLoadingBinding? = DialogProgressLoadingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mBinding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.animationView?.setAnimation("loading.json")
    }

    fun showLoading(msg: String? = null) {
        mBinding?.let {
            // A null or empty message hides the text view instead of leaving old text visible.
            if (msg.isNullOrEmpty()) {
                it.tvProgressMsg.visibility = View.GONE
            } else {
                it.tvProgressMsg.visibility = View.VISIBLE
                it.tvProgressMsg.text = msg
            }
            if (!isShowing) {
                super.show()
            }
            if (!it.animationView.isAnimating) {
                it.animationView.playAnimation()
            }
        }
    }

    fun showLoading(strId: Int) {
        showLoading(context.getString(strId))
    }

    fun hideLoading() {
        super.dismiss()
        mBinding?.animationView?.pauseAnimation()
    }
}
