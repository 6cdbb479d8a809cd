/*
 * Shows a bottom popup with two number wheels for picking a page range, plus a fixed middle wheel
 * that shows one separator string. showForPageCount fills both number wheels with the page numbers
 * 1 through the count and then shows the popup. The data only reaches the wheels if onViewCreated
 * has already run. On confirm, the two selected numbers are parsed back to Int and checked for
 * order. If they are in order, the popup is dismissed and the pair goes to confirmCallback.
 */
package com.evbelor.familyprint.release.ui.preview.ope.scope

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeScopePopupBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPreviewOpeScopePopup(
    context: Context,
    private val confirmCallback: (faceIndex: Int, tailIndex: Int) -> Unit
) :
    BasePopupWindow(context) {
    /**
     * Null before onViewCreated and after onDestroy; in those states showForPageCount still shows
     * the popup but loads no data.
     */
    private var binding: PrintPreviewOpeScopePopupBinding? = null

    init {
        setOutSideDismiss(true)
        setBackgroundColor(0x00000000)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.print_preview_ope_scope_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val scopePopBinding = PrintPreviewOpeScopePopupBinding.bind(contentView)
        // The selection on endWheel becomes faceIndex on confirm, the lower bound of the range.
        scopePopBinding.endWheel.apply {
            textSize = ConvertUtils.sp2px(15f)

            textAlign = 2
            curvedArcDirection = 0
            curvedArcDirectionFactor = 1f
            lineSpacing = ConvertUtils.dp2px(8f)
            textBoundaryMargin = ConvertUtils.dp2px(12f)
            showDivider = true
            dividerType = 0
            dividerColor = ContextCompat.getColor(this@PrintPreviewOpeScopePopup.context, R.color.transparent)
            dividerHeight = ConvertUtils.dp2px(1f)

            isCyclic = false
            // Five rows are visible; showForPageCount turns cycling on only when there are more
            // pages than this.
            visibleItems = 5
            isSoundEffect = true
        }
        scopePopBinding.dividerWheel.run {
            // This list has a single entry, so the wheel only shows the separator text between the
            // two number wheels.
            val dividerDataLit = listOf(
                this@PrintPreviewOpeScopePopup.context.getString(R.string.print_preview_ope_scope_to),
            )
            setData(dividerDataLit)
            textSize = ConvertUtils.sp2px(15f)

            lineSpacing = ConvertUtils.dp2px(15f)
            showDivider = true
            dividerType = 0
            dividerColor = ContextCompat.getColor(this@PrintPreviewOpeScopePopup.context, R.color.transparent)
            dividerHeight = ConvertUtils.dp2px(1f)
        }
        // The selection on startWheel becomes tailIndex on confirm, the upper bound of the range.
        scopePopBinding.startWheel.apply {
            textSize = ConvertUtils.sp2px(15f)

            lineSpacing = ConvertUtils.dp2px(12f)
            textBoundaryMargin = ConvertUtils.dp2px(15f)
            textAlign = 0
            curvedArcDirection = 2
            curvedArcDirectionFactor = 1f

            showDivider = true
            dividerType = 0
            dividerColor = ContextCompat.getColor(this@PrintPreviewOpeScopePopup.context, R.color.transparent)
            dividerHeight = ConvertUtils.dp2px(1f)


            scopePopBinding.endWheel.isCyclic = false

            visibleItems = 5
            isSoundEffect = true
        }
        scopePopBinding.confirmImage.clickWithTrigger {
            // The wheel items are the strings built in showForPageCount, so toString().toInt()
            // gives back the 1-based page number.
            val faceIndex = scopePopBinding.endWheel.selectedItemData.toString().toInt()
            val tailIndex = scopePopBinding.startWheel.selectedItemData.toString().toInt()
            // Example: endWheel on 4 and startWheel on 2 give faceIndex 4 and tailIndex 2, so the
            // warning toast shows and the popup stays open. Equal numbers pass and select a single
            // page.
            if (tailIndex < faceIndex) {
                ToastHolder.showShort(ToastHolder.WARN, R.string.print_preview_ope_scope_tip)
            } else {
                // The popup is dismissed before the callback runs, so the callback runs while the
                // popup is already closing.
                dismiss()
                confirmCallback.invoke(faceIndex, tailIndex)
            }
        }
        binding = scopePopBinding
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

    fun showForPageCount(totalPageCount: Int) {
        val listData: MutableList<String> = mutableListOf()
        // Example: a totalPageCount of 3 gives ["1","2","3"]; a count of 0 or less leaves the list
        // empty.
        for (i in 0 until totalPageCount) {
            listData.add((i + 1).toString())
        }
        binding?.apply {
            // Each wheel receives its own copy of the list through toList().
            endWheel.setData(listData.toList())
            startWheel.setData(listData.toList())
            // startWheel is placed on the last page, for example index 2 ("3") for three pages;
            // endWheel keeps whatever position it already has.
            startWheel.selectedItemPosition = listData.size - 1
            endWheel.isCyclic = totalPageCount > 5
            startWheel.isCyclic = (totalPageCount > 5)
        }
        // Shown without an anchor view, so placement comes from the BOTTOM gravity set in init.
        super.showPopupWindow()
    }
}
