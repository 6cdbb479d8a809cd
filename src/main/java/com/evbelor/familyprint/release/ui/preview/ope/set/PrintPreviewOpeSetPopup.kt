/*
 * A popup that slides up from the bottom and edits print options for a preview: density,
 * double-sided printing, cutting, page-number position and copy count. The caller hands in
 * PrintAttr and PageAttr through setAttrs before showPopupWindow. The popup writes user choices
 * straight into those objects and calls the two callbacks when the copy count or page numbering
 * changes. onViewCreated wires the listeners once and keeps the binding. showPopupWindow then
 * syncs every control from the attributes and shows or hides the double-print and cut rows for the
 * bound device.
 */
package com.evbelor.familyprint.release.ui.preview.ope.set

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeSetPopupBinding
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.binding.isVisible2
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.printer.PrintSettingsStore

class PrintPreviewOpeSetPopup(context: Context,
                              private val copyCountChangeCallback: () -> Unit,
                              private val pageNumberChangeCallback: () -> Unit) : BasePopupWindow(context) {

    /**
     * Filled with the anchor's global visible rect in showPopupWindow and read by onOutSideTouch;
     * it stays all zero until the popup has been shown.
     */
    private val anchorRect = Rect()

    /**
     * Both stay null until setAttrs runs; every write goes through ?., so controls used before
     * that only change the UI.
     */
    private var printAttr: PrintAttr? = null
    private var pageAttr: PageAttr? = null

    /**
     * Resolved through the ARouter path on first use, which is the device check in
     * showPopupWindow.
     */
    private val printProvider: IPrintProvider by lazy {
        ARouter.getInstance().build("/Print/Provider").navigation() as IPrintProvider
    }

    init {
        setOutSideTouchable(true)
        // Outside touches reach the views behind and never dismiss on their own, so onOutSideTouch
        // alone decides when to close.
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.print_preview_ope_set_popup)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    /**
     * Set at the end of onViewCreated and cleared in onDestroy; showPopupWindow and the copy
     * methods do nothing while it is null.
     */
    private var binding: PrintPreviewOpeSetPopupBinding? = null

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    // Touches above the popup or below the anchor's top close it
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        // A null event counts as y = 0. For example, with the anchor top at 1500 and content
        // height 600, y < 900 dismisses and consumes the touch, y > 1500 dismisses but still
        // passes to super, and 900..1500 (the popup's band) only reaches super.
        val touchY = event?.y ?: 0f
        if (touchY < anchorRect.top - contentView.height) {
            dismiss()
            return true
        }
        if (touchY > anchorRect.top) {
            dismiss()
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PrintPreviewOpeSetPopupBinding.bind(contentView)

        // Saves the switch's current state as the stored default, then hides this label; the
        // double-print listener shows it again only while the switch differs from that default.
        binding.tvDoublePrintDefault.clickWithTrigger {
            PrintSettingsStore.setDoublePrint(binding.sbDoublePrint.isChecked)
            binding.tvDoublePrintDefault.isVisible2(false)
            ToastHolder.showShort(ToastHolder.SUCCESS, "设置成功")
        }
        binding.tvDensityLight.clickWithTrigger {
            // The three density buttons behave as a radio group: tapping the one already selected
            // changes nothing, and any other tap moves the selection and the attribute together.
            if (binding.tvDensityLight.isSelected) return@clickWithTrigger
            printAttr?.density = AppConstant.PrintDensity.LOW
            binding.tvDensityLight.isSelected = true
            binding.tvDensityNormal.isSelected = false
            binding.tvDensityDark.isSelected = false
        }
        binding.tvDensityNormal.clickWithTrigger {
            if (binding.tvDensityNormal.isSelected) return@clickWithTrigger
            printAttr?.density = AppConstant.PrintDensity.MID
            binding.tvDensityLight.isSelected = false
            binding.tvDensityNormal.isSelected = true
            binding.tvDensityDark.isSelected = false
        }
        binding.tvDensityDark.clickWithTrigger {
            if (binding.tvDensityDark.isSelected) return@clickWithTrigger
            printAttr?.density = AppConstant.PrintDensity.HIGH
            binding.tvDensityLight.isSelected = false
            binding.tvDensityNormal.isSelected = false
            binding.tvDensityDark.isSelected = true
        }
        // The chosen position is stored as the last one, so turning page numbers back on restores
        // it, and it is applied to pageAttr; the callback lets the preview redraw.
        binding.tvPageNumberCenter.clickWithTrigger {
            if (binding.tvPageNumberCenter.isSelected) return@clickWithTrigger
            PrintSettingsStore.setLastPageNumberCenter(true)
            pageAttr?.pageNumber = PageAttr.PageNumber.center
            binding.tvPageNumberCenter.isSelected = true
            binding.tvPageNumberRight.isSelected = false
            pageNumberChangeCallback()
        }
        binding.tvPageNumberRight.clickWithTrigger {
            if (binding.tvPageNumberRight.isSelected) return@clickWithTrigger
            PrintSettingsStore.setLastPageNumberCenter(false)
            pageAttr?.pageNumber = PageAttr.PageNumber.endAligned
            binding.tvPageNumberCenter.isSelected = false
            binding.tvPageNumberRight.isSelected = true
            pageNumberChangeCallback()
        }
        binding.sbDoublePrint.setOnCheckedChangeListener { _, isChecked ->
            printAttr?.doublePrint = isChecked
            binding.tvDoublePrintDefault.isVisible2(isChecked != PrintSettingsStore.isDoublePrint())
        }
        binding.sbPageNumber.setOnCheckedChangeListener { _, isChecked ->
            pageAttr?.pageNumber = if (isChecked) {
                if (PrintSettingsStore.isLastPageNumberCenter()) PageAttr.PageNumber.center else PageAttr.PageNumber.endAligned
            } else {
                PageAttr.PageNumber.off
            }
            pageNumberChangeCallback()
            binding.tvPageNumberCenter.isVisible2(pageAttr?.pageNumber != PageAttr.PageNumber.off)
            binding.tvPageNumberRight.isVisible2(pageAttr?.pageNumber != PageAttr.PageNumber.off)
            binding.tvPageNumberCenter.isSelected = pageAttr?.pageNumber == PageAttr.PageNumber.center
            binding.tvPageNumberRight.isSelected = pageAttr?.pageNumber == PageAttr.PageNumber.endAligned
        }
        binding.sbCut.setOnCheckedChangeListener { _, isChecked ->
            printAttr?.cut = isChecked
        }
        binding.ivCopyAdd.setOnClickListener {
            increaseCopy()
        }
        // The same step methods serve both a single tap and the repeat listener, so both go
        // through the 1..100 checks.
        binding.ivCopyAdd.setRepeatListener(this::increaseCopy)
        binding.ivCopySub.setOnClickListener {
            decreaseCopy()
        }
        binding.ivCopySub.setRepeatListener(this::decreaseCopy)
        this.binding = binding

    }

    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        // Captured after super shows the popup, in global coordinates, for the outside-touch
        // bounds.
        anchorView.getGlobalVisibleRect(anchorRect)
        binding?.apply {
            printAttr?.let {
                tvDensityLight.isSelected = it.density == AppConstant.PrintDensity.LOW
                tvDensityNormal.isSelected = it.density == AppConstant.PrintDensity.MID
                tvDensityDark.isSelected = it.density == AppConstant.PrintDensity.HIGH
                sbCut.isChecked = it.cut
                sbDoublePrint.isChecked = it.doublePrint
                // Hidden after isChecked is set, so the default label starts hidden whatever the
                // switch listener did.
                tvDoublePrintDefault.isVisible2(false)
                tvCopy.text = it.copy.toString()
                // On the +/- icons, isSelected marks whether a step is possible: with copy 1, add
                // is selected and sub is not; with 100 it is the reverse.
                ivCopyAdd.isSelected = it.copy < 100
                ivCopySub.isSelected = it.copy > 1
            }
            pageAttr?.apply {
                // A null pageNumber leaves the page-number controls as they were.
                this.pageNumber?.let {
                    sbPageNumber.isChecked = it != PageAttr.PageNumber.off
                    tvPageNumberCenter.isVisible2(it != PageAttr.PageNumber.off)
                    tvPageNumberRight.isVisible2(it != PageAttr.PageNumber.off)
                    tvPageNumberCenter.isSelected = it == PageAttr.PageNumber.center
                    tvPageNumberRight.isSelected = it == PageAttr.PageNumber.endAligned
                }
            }
            val device = printProvider.getBindDevice()
            // Double-print controls appear only for devices that match HprtUtil's model check. The
            // cut row appears only for the FT series when that check fails, so the two rows are
            // never shown together.
            val isV = HprtUtil.matchesModelName(device?.printerModel)
            divider4.isVisible(isV)
            tvDoublePrint.isVisible(isV)
            sbDoublePrint.isVisible(isV)
            val isTBS = device?.printerSeries == IPrintProvider.FT && !isV
            divider3.isVisible2(isTBS)
            tvCutLabel.isVisible(isTBS)
            sbCut.isVisible(isTBS)
        }
    }

    /**
     * Returns this so it can be chained straight into showPopupWindow, which reads these
     * references to set the controls.
     */
    fun setAttrs(printAttr: PrintAttr, pageAttr: PageAttr): PrintPreviewOpeSetPopup {
        this.printAttr = printAttr
        this.pageAttr = pageAttr
        return this
    }

    // Copy count is kept between 1 and 100
    private fun increaseCopy() {
        binding?.apply {
            // The count is read back from the label rather than from printAttr, and text that is
            // not all digits falls back to 1. For example, "5" becomes 6 with both icons selected,
            // while "100" changes nothing and only deselects add.
            val copy = tvCopy.text.toString().let {
                if (TextUtils.isDigitsOnly(it)) it.toInt() else 1
            }
            if (copy >= 100) {
                ivCopyAdd.isSelected = false
                return
            }
            // Label, attribute and icon states are updated before the callback, so the caller sees
            // the new count.
            tvCopy.text = "${copy + 1}"
            printAttr?.copy = copy + 1
            ivCopyAdd.isSelected = copy + 1 < 100
            ivCopySub.isSelected = copy + 1 > 1
            copyCountChangeCallback()
        }
    }

    private fun decreaseCopy() {
        binding?.apply {
            val copy = tvCopy.text.toString().let {
                if (TextUtils.isDigitsOnly(it)) it.toInt() else 1
            }
            // At 1 nothing changes except deselecting sub. For example, "2" becomes 1, leaving sub
            // deselected and add selected.
            if (copy <= 1) {
                ivCopySub.isSelected = false
                return
            }
            ivCopySub.isSelected = true
            tvCopy.text = "${copy - 1}"
            printAttr?.copy = copy - 1
            ivCopyAdd.isSelected = copy - 1 < 100
            ivCopySub.isSelected = copy - 1 > 1
            copyCountChangeCallback()
        }
    }
}
