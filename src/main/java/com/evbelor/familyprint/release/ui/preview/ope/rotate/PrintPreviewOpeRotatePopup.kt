/*
 * Shows a popup that lets the user toggle a 90-degree rotation, a horizontal flip and a vertical
 * flip for a frame's processing settings. The caller passes a FrameItem.FrameProcess to
 * setFrameProcess before calling showPopupWindow. showPopupWindow then syncs the three toggles
 * from that object and records the anchor's on-screen bounds. Each tap writes the new value into
 * that same object and hands it to frameProcessCallback, while onOutSideTouch uses the recorded
 * bounds to decide when to close.
 */
package com.evbelor.familyprint.release.ui.preview.ope.rotate

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeRotatePopupBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPreviewOpeRotatePopup(
    context: Context,
    private val frameProcessCallback: (FrameItem.FrameProcess?) -> Unit
) :
    BasePopupWindow(context) {
    /**
     * Set only between onViewCreated and onDestroy; while it is null, showPopupWindow skips
     * syncing the toggles.
     */
    private var binding: PrintPreviewOpeRotatePopupBinding? = null
    /**
     * The tap handlers change this object in place; until setFrameProcess is called it is null, so
     * taps only toggle the views and the callback receives null.
     */
    private var frameProcess: FrameItem.FrameProcess? = null
    /**
     * Filled on each show with the anchor's global visible bounds and read by onOutSideTouch.
     */
    private var anchorRect: Rect = Rect()

    init {
        // Outside touches do not dismiss the popup automatically; onOutSideTouch decides when to
        // close it.
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(0x00000000)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.print_preview_ope_rotate_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rotatePopBinding = PrintPreviewOpeRotatePopupBinding.bind(contentView)
        rotatePopBinding.clContainer.clickWithTrigger {
            // The new rotation comes from the selection before it is toggled: a selected container
            // means 90 was applied, so it returns to 0, otherwise it becomes 90.
            frameProcess?.rotate = if (rotatePopBinding.clContainer.isSelected) 0 else 90
            rotatePopBinding.clContainer.isSelected = !rotatePopBinding.clContainer.isSelected
            frameProcessCallback.invoke(frameProcess)
        }
        rotatePopBinding.tvOption2.clickWithTrigger {
            // Writes the negated selection, which is the state the view is about to take, so model
            // and view agree after the toggle; the vertical flip works the same way.
            frameProcess?.horizontalFlip = !rotatePopBinding.tvOption2.isSelected
            rotatePopBinding.tvOption2.isSelected = !rotatePopBinding.tvOption2.isSelected
            frameProcessCallback.invoke(frameProcess)
        }
        rotatePopBinding.tvOption3.clickWithTrigger {
            frameProcess?.verticalFlip = !rotatePopBinding.tvOption3.isSelected
            rotatePopBinding.tvOption3.isSelected = !rotatePopBinding.tvOption3.isSelected
            frameProcessCallback.invoke(frameProcess)
        }
        binding = rotatePopBinding
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        // Captured after super so later outside touches are compared against the anchor's current
        // position.
        anchorView.getGlobalVisibleRect(anchorRect)
        binding?.apply {
            // The tap handlers read their state only from these selections, so they are reloaded
            // from frameProcess on every show; a null frameProcess clears all three.
            clContainer.isSelected = frameProcess?.rotate == 90
            tvOption2.isSelected = frameProcess?.horizontalFlip == true
            tvOption3.isSelected = frameProcess?.verticalFlip == true
        }
    }

    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        val y = event?.y ?: 0f
        // Touches above the popup are consumed; touches below the anchor's top only dismiss
        if (y < anchorRect.top - contentView.height) {
            dismiss()
            return true
        } else if (y > anchorRect.top) {
            dismiss()
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    /**
     * Returns this so the call can be chained before showPopupWindow.
     */
    fun setFrameProcess(frameProcess: FrameItem.FrameProcess): PrintPreviewOpeRotatePopup {
        this.frameProcess = frameProcess
        return this
    }

}
