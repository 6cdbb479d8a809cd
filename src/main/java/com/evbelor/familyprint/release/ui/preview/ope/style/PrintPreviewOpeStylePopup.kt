/*
 * A popup over the print preview lets the user pick a page size, a content direction, the a3Text
 * toggle and a padding scale, and reports each change through the three constructor callbacks.
 * Callers first hand it the shared PageAttr and current ComposingStyle with bindState, then call
 * showPopupWindow. That call asks the routed print provider for the bound printer to decide which
 * page sizes to list, and fills both adapters with selection flags taken from the bound state.
 * Page-size picks are written straight into PageAttr before paperSizeChangeCallback fires.
 * Composing picks are only passed to their callback, combined with the a3Text state.
 */
package com.evbelor.familyprint.release.ui.preview.ope.style

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import app.layout.ComposingStyle
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.familyprint.release.widget.ZInputPopup
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeStylePopupBinding
import com.evbelor.lib.mvvm.ext.actionWithTrigger
import com.evbelor.lib.mvvm.ext.click
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The three callbacks are the popup's only outputs. Nothing here reads a result back from them.
 */
class PrintPreviewOpeStylePopup(
    context: Context,
    private val paperSizeChangeCallback: () -> Unit,
    private val composingStyleChangeCallback: (ComposingStyle) -> Unit,
    private val paddingScaleChangeCb: (Float) -> Unit
) : BasePopupWindow(context) {

    /**
     * This is resolved lazily through the "/Print/Provider" route, so the lookup first happens
     * when showPopupWindow asks for the bound device.
     */
    private val printProvider: IPrintProvider by lazy {
        ARouter.getInstance()
            .build("/Print/Provider")
            .navigation() as IPrintProvider
    }

    /**
     * The input dialog for the custom page size. A confirmed value goes to applyCustomHeight. An
     * invalid value only shows a warning toast, and the dialog stays open because only
     * applyCustomHeight dismisses it.
     */
    private val heightInputDialog: ZInputPopup by lazy {
        ZInputPopup(context)
            .setDescription(R.string.print_preview_ope_style_page_size_width_customize_title)
            .setHint(R.string.print_preview_ope_style_page_size_width_customize_hint)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setLeftButton(R.string.cancel)
            .setRightButton(R.string.confirm) { text ->
                when {
                    // Allowing at most four digits keeps the number small enough for toInt.
                    TextUtils.isDigitsOnly(text) && text.length < 5 -> {
                        val num = text.toInt()
                        when {
                            // The accepted range is 60 to 297 inclusive. For example, 59 or 298
                            // shows the warning, while 150 is applied.
                            num > 297 || num < 60 -> {
                                ToastHolder.showShort(
                                    ToastHolder.WARN,
                                    R.string.print_preview_ope_style_page_size_width_customize_tip
                                )
                            }
                            else -> applyCustomHeight(num)
                        }
                    }
                    else -> ToastHolder.showShort(
                        ToastHolder.WARN,
                        R.string.print_preview_ope_style_page_size_width_customize_tip
                    )
                }
            }
    }

    /**
     * This marks only the custom entry (widthMode 3) as selected and refreshes the list. It then
     * closes the dialog, replaces the page size with a portrait size built from the value (150
     * becomes createPortrait(150f)) and notifies the caller.
     */
    private fun applyCustomHeight(height: Int) {
        pageSizeAdapter.data.forEach {
            it.isSelected = it.data.widthMode == 3
        }
        pageSizeAdapter.notifyDataSetChanged()
        heightInputDialog.dismiss()
        // If bindState was never called, pageAttr is null and the size is not stored, but the
        // callback below still fires.
        pageAttr?.pageSize = PageAttr.PageSize.createPortrait(height.toFloat())
        paperSizeChangeCallback.invoke()
    }

    /**
     * This adapter holds the page-size list. The selection moves only when a size is actually
     * applied.
     */
    private val pageSizeAdapter: PrintPreviewOpeStyleRvAdapter<PageAttr.PageSize> by lazy {
        PrintPreviewOpeStyleRvAdapter<PageAttr.PageSize>().apply {
            setOnItemClickListener { _, v, position ->
                v.actionWithTrigger {
                    val item = data[position]
                    // width mode 3 is the user-entered custom size, which is chosen through the input dialog
                    when {
                        // Tapping the custom entry again while it is selected reopens the dialog,
                        // prefilled with the current page width truncated to an int, or 0 if there
                        // is no page size. Tapping any other selected entry again does nothing.
                        item.isSelected -> {
                            if (item.data.widthMode == 3) {
                                heightInputDialog.setInitialText(
                                    (pageAttr?.pageSize?.width?.toInt() ?: 0).toString()
                                ).bindAndShow()
                            }
                        }
                        else -> {
                            if (item.data.widthMode == 3) {
                                // A first tap on the custom entry only opens the dialog, starting
                                // at the lower bound of 60. Cancelling therefore leaves the
                                // previous size selected.
                                heightInputDialog.setInitialText("60").bindAndShow()
                            } else {
                                // Single selection: only the tapped index stays selected.
                                data.forEachIndexed { index, it ->
                                    it.isSelected = index == position
                                }
                                notifyDataSetChanged()
                                // The shared PageAttr is changed in place, so the caller sees the
                                // new size when the callback runs.
                                pageAttr?.pageSize = item.data
                                paperSizeChangeCallback.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the style that is already selected does nothing. The composingStyle field is not
     * updated here, so the stored value stays as bindState set it.
     */
    private val composingAdapter: PrintPreviewOpeStyleRvAdapter<ComposingStyle> by lazy {
        PrintPreviewOpeStyleRvAdapter<ComposingStyle>().apply {
            setOnItemClickListener { _, v, position ->
                v.actionWithTrigger {
                    if (!data[position].isSelected) {
                        data.forEachIndexed { index, it ->
                            it.isSelected = index == position
                        }
                        notifyDataSetChanged()
                        // A style is emitted only while the view is bound. With a3Text selected,
                        // the tapped style's vertical flag chooses verticalDouble or
                        // horizontalDouble. Otherwise the item's own style is sent: tapping
                        // horizontal gives horizontalSingle, or horizontalDouble when a3Text is
                        // on.
                        binding?.a3Text?.let { a3Text ->
                            composingStyleChangeCallback.invoke(
                                when (a3Text.isSelected) {
                                    true -> {
                                        if (data[position].data.vertical) ComposingStyle.verticalDouble
                                        else ComposingStyle.horizontalDouble
                                    }
                                    else -> data[position].data
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This is set in onViewCreated and cleared in onDestroy, so every access goes through a null
     * check.
     */
    private var binding: PrintPreviewOpeStylePopupBinding? = null
    /**
     * It is filled with the anchor's visible screen rectangle when shown and read by
     * onOutSideTouch to locate the popup.
     */
    private var anchorRect = Rect()
    private var pageAttr: PageAttr? = null
    private var composingStyle: ComposingStyle? = null

    /**
     * Outside touches pass through and do not dismiss automatically. onOutSideTouch decides when
     * to close.
     */
    init {
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.print_preview_ope_style_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PrintPreviewOpeStylePopupBinding.bind(contentView)
    }

    /**
     * It returns the popup for chaining. It must run before showPopupWindow, which builds both
     * lists and the a3Text state from these fields.
     */
    fun bindState(
        pageAttr: PageAttr, composingStyle: ComposingStyle
    ) = apply {
        this.pageAttr = pageAttr
        this.composingStyle = composingStyle
    }

    /**
     * Touches above the popup (y below anchor top minus content height) dismiss it and are
     * consumed. Touches below the anchor's top dismiss it but still reach super. For example, with
     * anchor top 1500 and content height 600, y 800 closes and consumes, y 1600 closes, and y 1200
     * only reaches super. A null event counts as y 0.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        when {
            (event?.y ?: 0f) < (anchorRect.top - contentView.height) -> {
                dismiss()
                return true
            }
            (event?.y ?: 0f) > anchorRect.top -> dismiss()
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * super runs first so the content view exists before the binding is used, and the anchor
     * rectangle is then captured for touch checks.
     */
    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        anchorView.getGlobalVisibleRect(anchorRect)
        // A null result means no bound printer, and only A4 is offered.
        val result = printProvider.getBindDevice()
        binding?.apply {
            // The toggle starts selected when the bound style splits horizontally into two (spiltH
            // == 2).
            a3Text.isSelected = composingStyle?.spiltH == 2
            a3Text.click {
                a3Text.isSelected = a3Text.isSelected.not()
                // When the toggle turns on, verticalSingle maps to verticalDouble and any other
                // selection maps to horizontalDouble. When it turns off, the selected list style
                // is sent unchanged. The value is forced non-null before the callback.
                var currentStyle = composingAdapter.selectedData
                if (a3Text.isSelected) {
                    currentStyle =
                        if (currentStyle == ComposingStyle.verticalSingle) ComposingStyle.verticalDouble
                        else ComposingStyle.horizontalDouble
                }
                composingStyleChangeCallback.invoke(currentStyle!!)
            }
            seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) = Unit
                override fun onSeeking(seekParams: SeekParams) {
                    // Progress is scaled by 100 before reporting, so a progress of 50 sends 0.5f.
                    paddingScaleChangeCb.invoke(seekParams.progressFloat / 100)
                }
            })
            // These bind the two lists in the layout. Page sizes are secondary and composing
            // styles are primary.
            secondaryAdapter = pageSizeAdapter
            primaryAdapter = composingAdapter
            // A4 portrait is always the first entry and is selected when it equals the current
            // page size.
            pageSizeAdapter.setNewData(
                mutableListOf<PrintPreviewOpeStyleRvAdapter.Item<PageAttr.PageSize>>().apply {
                    add(
                        PrintPreviewOpeStyleRvAdapter.Item(
                            PageAttr.PageSize.a4Portrait,
                            context.getString(R.string.print_preview_ope_style_page_size_a4),
                            pageAttr?.pageSize == PageAttr.PageSize.a4Portrait
                        )
                    )
                    // FT-series printers whose model HprtUtil does not match also get A5
                    // landscape, a4Fixed and the custom entry. The custom entry is selected by
                    // widthMode 3 rather than by equality, since its size varies.
                    if (result != null && result.printerSeries == IPrintProvider.FT && !HprtUtil.matchesModelName(result.printerModel)) {
                        addAll(
                            listOf(
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.a5Landscape,
                                    context.getString(R.string.print_preview_ope_style_page_size_a5),
                                    pageAttr?.pageSize == PageAttr.PageSize.a5Landscape
                                ),
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.a4Fixed,
                                    context.getString(R.string.print_preview_ope_style_page_size_height_wrap_210),
                                    pageAttr?.pageSize == PageAttr.PageSize.a4Fixed
                                ),
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.createPortrait(),
                                    context.getString(R.string.print_preview_ope_style_page_size_width_customize),
                                    pageAttr?.pageSize?.widthMode == 3
                                )
                            )
                        )
                    } else if (result != null && result.printerSeries == IPrintProvider.MT_V2) {
                        // MT_V2 printers get the same extra sizes plus narrowStrip. Any other
                        // series lists only A4.
                        addAll(
                            listOf(
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.a5Landscape,
                                    context.getString(R.string.print_preview_ope_style_page_size_a5),
                                    pageAttr?.pageSize == PageAttr.PageSize.a5Landscape
                                ),
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.a4Fixed,
                                    context.getString(R.string.print_preview_ope_style_page_size_height_wrap_210),
                                    pageAttr?.pageSize == PageAttr.PageSize.a4Fixed
                                ),
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.narrowStrip,
                                    context.getString(R.string.print_preview_ope_style_page_size_height_wrap_110),
                                    pageAttr?.pageSize == PageAttr.PageSize.narrowStrip
                                ),
                                PrintPreviewOpeStyleRvAdapter.Item(
                                    PageAttr.PageSize.createPortrait(),
                                    context.getString(R.string.print_preview_ope_style_page_size_width_customize),
                                    pageAttr?.pageSize?.widthMode == 3
                                )
                            )
                        )
                    }
                }
            )
            // Each double variant marks its single counterpart as selected. The list therefore
            // shows only the direction, while a3Text shows whether the style is double.
            composingAdapter.setNewData(
                mutableListOf(
                    PrintPreviewOpeStyleRvAdapter.Item(
                        ComposingStyle.verticalSingle,
                        context.getString(R.string.print_preview_ope_style_content_composing_vertical),
                        composingStyle == ComposingStyle.verticalSingle || composingStyle == ComposingStyle.verticalDouble
                    ),
                    PrintPreviewOpeStyleRvAdapter.Item(
                        ComposingStyle.horizontalSingle,
                        context.getString(R.string.print_preview_ope_style_content_composing_horizontal),
                        composingStyle == ComposingStyle.horizontalSingle || composingStyle == ComposingStyle.horizontalDouble
                    )
                )
            )
        }
    }

    /**
     * The popup slides in from the bottom using the shared popup animation duration.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM)
        .toShow().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }

    /**
     * The popup slides out to the bottom with the same duration, mirroring the show animation.
     */
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM)
        .toDismiss().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
}
