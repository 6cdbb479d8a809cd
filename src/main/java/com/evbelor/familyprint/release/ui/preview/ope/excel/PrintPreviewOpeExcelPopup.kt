/*
 * Lets the user pick one of four print types (0 to 3), an orientation (1 portrait, 2 landscape)
 * and a grid flag (1 off, 2 on), then hands all three to confirmCallback when confirm is tapped.
 * The three public fields hold the choice. Click handlers in onViewCreated write them, and
 * showPopupWindow copies them back into the views each time the popup opens, so values set from
 * outside before showing are reflected. The extra option area is visible for every type except 0.
 * Confirming does not dismiss the popup.
 */
package com.evbelor.familyprint.release.ui.preview.ope.excel

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeExcelPopupBinding
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.evbelor.lib.mvvm.utils.KLogger
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPreviewOpeExcelPopup(
    context: Context,
    private val confirmCallback: (type: Int, orientation: Int, grid: Int) -> Unit
) : BasePopupWindow(context) {
    private var binding: PrintPreviewOpeExcelPopupBinding? = null
    private val rect: Rect = Rect()

    // 当前选择的哪个
    var type: Int = 0


    // 1 or 2
    var orientation = 1

    // 网格

    var grid = 1

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.print_preview_ope_excel_popup)

        orientation = 1
        grid = 1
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
        val bind = PrintPreviewOpeExcelPopupBinding.bind(contentView)
        bind.tvTypeDefault.clickWithTrigger {
            // Tapping the already selected type does nothing, so exactly one type view stays
            // selected and type keeps matching it.
            if (!it.isSelected) {
                bind.tvTypeDefault.isSelected = true
                bind.tvTypeOne.isSelected = false
                bind.tvTypeTwo.isSelected = false
                bind.tvTypeThree.isSelected = false

                // Type 0 hides the extra options, while types 1 to 3 show them.
                bind.clOtherOptionArea.isVisible(false)
                type = 0
            }
        }
        bind.tvTypeOne.clickWithTrigger {
            if (!it.isSelected) {
                bind.tvTypeDefault.isSelected = false
                bind.tvTypeOne.isSelected = true
                bind.tvTypeTwo.isSelected = false
                bind.tvTypeThree.isSelected = false

                bind.clOtherOptionArea.isVisible(true)
                type = 1
            }
        }
        bind.tvTypeTwo.clickWithTrigger {
            if (!it.isSelected) {
                bind.tvTypeDefault.isSelected = false
                bind.tvTypeOne.isSelected = false
                bind.tvTypeTwo.isSelected = true
                bind.tvTypeThree.isSelected = false

                bind.clOtherOptionArea.isVisible(true)
                type = 2
            }
        }

        bind.tvTypeThree.clickWithTrigger {
            if (!it.isSelected) {
                bind.tvTypeDefault.isSelected = false
                bind.tvTypeOne.isSelected = false
                bind.tvTypeTwo.isSelected = false
                bind.tvTypeThree.isSelected = true

                bind.clOtherOptionArea.isVisible(true)
                type = 3
            }
        }

        bind.tvPortrait.clickWithTrigger {
            // Same guard as the type buttons: only a change of orientation updates the views and
            // the field.
            if (!it.isSelected) {
                bind.tvPortrait.isSelected = true
                bind.tvLandscape.isSelected = false
                orientation = 1
            }
        }
        bind.tvLandscape.clickWithTrigger {
            if (!it.isSelected) {
                bind.tvPortrait.isSelected = false
                bind.tvLandscape.isSelected = true
                orientation = 2
            }
        }


        // Maps the checkbox to grid, with 2 when checked and 1 when not. Setting isChecked in
        // showPopupWindow also fires this listener when the state changes, and it writes back the
        // value grid already held.
        bind.cbGrid.setOnCheckedChangeListener { buttonView, isChecked ->
            grid = if (isChecked) {
                2
            }else {
                1
            }
        }

        bind.tvConfirm.clickWithTrigger {
            // Passes the current fields as they stand. For example, type 2, landscape and a
            // checked grid give (2, 2, 2).
            confirmCallback.invoke(type, orientation, grid)
        }
        binding = bind
    }

    override fun showPopupWindow() {
        // When the binding is not yet set, no views are synced and only the base show runs.
        binding?.let {
            KLogger.d("mType -> $type mOrientation -> $orientation mGrid -> $grid")
            val b = grid == 2
            it.cbGrid.isChecked = b
            it.tvPortrait.isSelected = orientation == 1
            it.tvLandscape.isSelected = orientation == 2

            // The landscape image's selected state is set from orientation here, not in the click
            // handlers.
            it.ivLandscape.isSelected = orientation == 2

            it.tvTypeDefault.isSelected = type == 0
            it.tvTypeOne.isSelected = type == 1
            it.tvTypeTwo.isSelected = type == 2
            it.tvTypeThree.isSelected = type == 3

            // Visibility follows the default view's selected state, so a type outside 0 to 3
            // leaves every type view unselected and the option area shown.
            it.clOtherOptionArea.isVisible(!it.tvTypeDefault.isSelected)
        }
        super.showPopupWindow()
    }
}
