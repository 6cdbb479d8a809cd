/*
 * Shows a bottom-sliding filter picker above an anchor view and reports each choice to
 * filterConfigCallback as a FrameItem.FilterConfig. The options are built in onViewCreated from
 * the bound printer: three for one device group, five for the other. The custom option reveals a
 * depth area whose seek bar sends a config built from its progress each time the user lets go.
 * Call applyFilter before showPopupWindow, which records the anchor bounds and then runs
 * refreshSelection to mark the stored config's method as selected.
 */
package com.evbelor.familyprint.release.ui.preview.ope.filter

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.model.data.PrintPreviewOpeFilterItem
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeFilterPopup2Binding
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ext.actionWithTrigger
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPreviewOpeFilterPopup2(
    context: Context,
    private val jumpFrom: Int,
    private val filterConfigCallback: (FrameItem.FilterConfig) -> Unit,
) : BasePopupWindow(context) {

    /**
     * Null until onViewCreated finishes and again after onDestroy. The handlers that use it do
     * nothing while it is null.
     */
    private var binding: PrintPreviewOpeFilterPopup2Binding? = null

    /**
     * Filled in showPopupWindow from the anchor's global visible rect. onOutSideTouch reads its
     * top edge.
     */
    private val anchorRect = Rect()

    private var smartType = AppConstant.SourceType.DOCUMENT

    /**
     * Set by applyFilter. When null, refreshSelection leaves every item unselected.
     */
    private var filterConfig: FrameItem.FilterConfig? = null

    private val adapter: PrintPreviewOpeFilterRvAdapter by lazy {
        PrintPreviewOpeFilterRvAdapter().apply {
            setOnItemClickListener { _, view, position ->
                view.actionWithTrigger {
                    binding?.let { binding ->
                        val item = data[position]
                        // Tapping the item that is already selected does nothing, so the callback
                        // is not sent again for the same choice.
                        if (item.select.not()) {
                            // Keeps a single selection: the tapped item is marked and every other
                            // item is cleared.
                            data.forEach {
                                it.select = it == item
                            }
                            notifyDataSetChanged()
                            when (item.method) {
                                FILTER_METHOD_DOCUMENT -> {
                                    binding.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(
                                        FrameItem.FilterConfig.ofMethod1(),
                                    )
                                }

                                // Uses the seek bar's current value, for example the starting 127
                                // gives ofMethod2(127f).
                                FILTER_METHOD_CUSTOM -> {
                                    binding.clDepthArea.isVisible(true)
                                    filterConfigCallback.invoke(
                                        FrameItem.FilterConfig.ofMethod2(binding.sbProgress.progress.toFloat()),
                                    )
                                }

                                FILTER_METHOD_LANDSCAPE_PORTRAIT -> {
                                    binding.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(
                                        FrameItem.FilterConfig.ofMethod3(),
                                    )
                                }

                                FILTER_METHOD_IMAGE_TEXT -> {
                                    binding.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(
                                        FrameItem.FilterConfig.ofMethod4(),
                                    )
                                }

                                FILTER_METHOD_TEST_PAPER -> {
                                    binding.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(
                                        FrameItem.FilterConfig.ofMethod5(),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looked up through ARouter on first use, which is in onViewCreated. The cast throws if the
     * route returns something that is not an IPrintProvider.
     */
    private val printProvider: IPrintProvider by lazy {
        ARouter.getInstance().build(PRINT_PROVIDER_PATH).navigation() as IPrintProvider
    }

    init {
        // Outside touches reach the window below and do not close the popup by themselves.
        // onOutSideTouch decides when to dismiss.
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(0)
        popupGravity = Gravity.TOP
        setContentView(R.layout.print_preview_ope_filter_popup2)
    }

    /**
     * Makes the list and depth area match filterConfig. It returns early if the view has not been
     * bound yet.
     */
    private fun refreshSelection() {
        val binding = binding ?: return
        adapter.data.forEach { item ->
            item.select = filterConfig?.method == item.method
        }
        adapter.notifyDataSetChanged()

        // A null or unknown method leaves the depth area as it is.
        when (filterConfig?.method) {
            FILTER_METHOD_CUSTOM -> {
                binding.clDepthArea.isVisible(true)
            }

            FILTER_METHOD_DOCUMENT, FILTER_METHOD_IMAGE_TEXT, FILTER_METHOD_TEST_PAPER, FILTER_METHOD_LANDSCAPE_PORTRAIT -> {
                binding.clDepthArea.isVisible(false)
            }
        }
    }

    /**
     * Only stores the values and returns this for chaining. The display changes when
     * showPopupWindow next calls refreshSelection.
     */
    fun applyFilter(
        smartType: Int,
        filterConfig: FrameItem.FilterConfig,
    ): PrintPreviewOpeFilterPopup2 {
        this.smartType = smartType
        this.filterConfig = filterConfig
        return this
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Take an anchor top of 1500 and a content height of 400. A y below 1100 dismisses and
     * consumes the touch. A y above 1500 dismisses but still passes the touch to super. A y
     * between the two is left to super only. A null event counts as y = 0.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        val y = event?.y ?: 0F
        if (y < anchorRect.top - contentView.height) {
            dismiss()
            return true
        } else if (y > anchorRect.top) {
            dismiss()
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        PrintPreviewOpeFilterPopup2Binding.bind(contentView).also { binding ->
            binding.rvAdapter = adapter
            // Gives the custom filter a starting depth before the user touches the bar.
            binding.sbProgress.setProgress(127F)
            binding.sbProgress.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                // Sends only when the drag ends, not while seeking, so each drag produces one
                // callback.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    filterConfigCallback.invoke(
                        FrameItem.FilterConfig.ofMethod2(binding.sbProgress.progress.toFloat()),
                    )
                }

                override fun onSeeking(seekParams: SeekParams?) {
                }
            })
            val item = printProvider.getBindDevice()

            // If the bound device is outside the MT series and its model fails HprtUtil's check,
            // it gets three options. Otherwise it gets all five.
            val list = if (item?.printerSeries != IPrintProvider.MT && HprtUtil.matchesModelName(item?.printerModel).not()) {
                binding.rvList.layoutManager = GridLayoutManager(context, 3)
                mutableListOf(
                    PrintPreviewOpeFilterItem(
                        "文档滤镜", FILTER_METHOD_DOCUMENT,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "试卷图片", FILTER_METHOD_TEST_PAPER,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "自定义", FILTER_METHOD_CUSTOM,
                        false,
                    ),
                )
            } else {
                mutableListOf(
                    PrintPreviewOpeFilterItem(
                        "文档滤镜", FILTER_METHOD_DOCUMENT,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "试卷图片", FILTER_METHOD_TEST_PAPER,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "风景/人像", FILTER_METHOD_LANDSCAPE_PORTRAIT,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "图文滤镜", FILTER_METHOD_IMAGE_TEXT,
                        false,
                    ),

                    PrintPreviewOpeFilterItem(
                        "自定义", FILTER_METHOD_CUSTOM,
                        false,
                    ),
                )
            }
            // The span count equals the item count, so every option sits in one row of 3 or 5
            // columns.
            binding.rvList.layoutManager = GridLayoutManager(context, list.size)
            adapter.setNewData(list)
            // Assigned last, so refreshSelection and the click handlers never see a half-set-up
            // view.
            this.binding = binding
        }
    }

    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        // Runs after super shows the window, so that outside touches measure against the anchor's
        // current position.
        anchorView.getGlobalVisibleRect(anchorRect)
        refreshSelection()
    }

    companion object {
        private const val PRINT_PROVIDER_PATH = "/Print/Provider"

        /**
         * These ids are matched against both PrintPreviewOpeFilterItem.method and
         * FilterConfig.method.
         */
        private const val FILTER_METHOD_DOCUMENT = 1
        private const val FILTER_METHOD_CUSTOM = 2
        private const val FILTER_METHOD_LANDSCAPE_PORTRAIT = 3
        private const val FILTER_METHOD_IMAGE_TEXT = 4
        private const val FILTER_METHOD_TEST_PAPER = 5
    }
}
