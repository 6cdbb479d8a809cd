/*
 * Shows a bottom-anchored confirmation popup with a cancel action and a give-up action, sliding in
 * from and out to the bottom edge over AppConstant.POPUP_ANIMATION_DURATION. The content view is
 * bound in onViewCreated, where both buttons dismiss the popup and only give-up then runs
 * giveUpCallback. The binding kept there backs setMessage and is cleared in onDestroy.
 */
package com.evbelor.familyprint.release.ui.preview.ope.confirm

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeConfirmPopupBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPreviewOpeConfirmPopup(context: Context, private val giveUpCallback: () -> Unit) :
    BasePopupWindow(context) {

    /**
     * Null until onViewCreated stores it and again after onDestroy, so setMessage called outside
     * that span changes nothing.
     */
    private var binding: PrintPreviewOpeConfirmPopupBinding? = null

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackground(R.color.print_preview_ope_confirm_bg_color)
        setContentView(R.layout.print_preview_ope_confirm_popup)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bind = PrintPreviewOpeConfirmPopupBinding.bind(contentView)
        bind.tvCancel.clickWithTrigger {
            dismiss()
        }
        bind.tvGiveUp.clickWithTrigger {
            dismiss()
            // dismiss() is requested before the callback, so the popup is already closing when the
            // caller reacts.
            giveUpCallback.invoke()
        }
        binding = bind
    }

    /**
     * Writes the text of the give-up button, not a separate message view, and returns this so
     * calls can be chained.
     */
    fun setMessage(msg: String):PrintPreviewOpeConfirmPopup {
        binding?.tvGiveUp?.text = msg
        return this
    }
}
