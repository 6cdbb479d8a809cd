/*
 * Shows a filter-picker popup above an anchor view for print preview and reports the user's
 * choices through the two constructor callbacks. `configure` seeds the smart type and current
 * filter, and `showPopupWindow` records the anchor's screen rectangle before `refreshSelection`
 * marks the matching grid item. Grid clicks, the smart switch and the depth seek bar each build a
 * `FrameItem.FilterConfig` and pass it to `filterConfigCallback`, while the noise switch forwards
 * its state to `removeNoiseCallback`. The view binding is shared by all of these and is cleared in
 * `onDestroy`, after which the binding-guarded methods do nothing.
 */
package com.evbelor.familyprint.release.ui.preview.ope.filter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import app.printer.PrintSettingsStore
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.AppConstant
import com.evbelor.familyprint.release.model.data.PrintPreviewOpeFilterItem
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.ui.preview.ope.tip.PrintPreviewOpeDoubtPopup
import com.evbelor.familyprint.release.utils.HprtUtil
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeFilterPopupBinding
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ext.actionWithTrigger
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * `showNoise` decides whether the noise divider and noise area are shown at all.
 */
class PrintPreviewOpeFilterPopup(context: Context, private val showNoise : Boolean, private val jumpFrom : Int, private val filterConfigCallback: (FrameItem.FilterConfig)->Unit, private val removeNoiseCallback:(Boolean)->Unit) : BasePopupWindow(context) {

    /**
     * Assigned only at the end of `onViewCreated` and nulled in `onDestroy`, so every user reads
     * it through a null check.
     */
    private var binding: PrintPreviewOpeFilterPopupBinding? = null

    /**
     * Filled from the anchor's global visible rect on each show and read by `onOutSideTouch` to
     * split touches into bands.
     */
    private val anchorRect = Rect()

    /**
     * Both tip popups are lazy, so the dismiss helpers create one on first access if it was never
     * shown.
     */
    private val smartDoubtPopup by lazy { PrintPreviewOpeDoubtPopup(context) }
    private val noiseDoubtPopup by lazy { PrintPreviewOpeDoubtPopup(context) }


    /***
     *  智能滤镜类型，默认为 1
     */
    private var smartType = AppConstant.SourceType.DOCUMENT

    /**
     * The anchor rect is captured after the superclass shows the popup, then the selection is
     * redrawn from `currentFilter`.
     */
    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        anchorView.getGlobalVisibleRect(anchorRect)
        refreshSelection()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PrintPreviewOpeFilterPopupBinding.bind(contentView)
        binding.adapter = adapter
        binding.ivSmartDoubt.clickWithTrigger { showSmartDoubtTip() }
        // Each branch runs only when the stored setting differs from the new switch state, so a
        // change that matches the store does not re-fire the callback. Either way the setting is
        // saved, the stored config for `smartType` is pushed out and becomes the current filter.
        binding.switchSmart.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!PrintSettingsStore.isSmartFilterEnabled() && isChecked){
                PrintSettingsStore.setSmartFilterEnabled(isChecked)
                val filterConfig = PrintSettingsStore.getFilterConfig(smartType)
                filterConfigCallback(filterConfig)
                currentFilter = filterConfig
                refreshSelection()
            }else if (PrintSettingsStore.isSmartFilterEnabled() && !isChecked) {
                PrintSettingsStore.setSmartFilterEnabled(isChecked)
                val filterConfig = PrintSettingsStore.getFilterConfig(smartType)
                filterConfigCallback(filterConfig)
                currentFilter = filterConfig
                refreshSelection()
            }
        }

        binding.dividerNoise.isVisible(showNoise)
        binding.clNoiseArea.isVisible(showNoise)
        binding.ivNoiseDoubt.clickWithTrigger { showNoiseDoubtTip() }
        // The switch state is passed through unchanged and nothing is stored here.
        binding.switchNoise.setOnCheckedChangeListener { buttonView, isChecked ->
             removeNoiseCallback.invoke(isChecked)
        }


        //seekbar拖动回调
        binding.seekBar.setProgress(127f)
        binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // Only releasing the thumb emits a config, so dragging does not flood the callback;
            // the progress becomes the method 2 depth, e.g. the initial 127 gives
            // `ofMethod2(127f)`.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                filterConfigCallback(FrameItem.FilterConfig.ofMethod2(binding.seekBar.progress.toFloat()))
            }

        })

        val entity = printProvider.getBindDevice()
        // HPRT models and the MT series get five filter types; all other devices get three.
        val list = if (HprtUtil.matchesModelName(entity?.printerModel) || entity?.printerSeries == IPrintProvider.MT) {
            // 1: 文档, 5: 试卷, 3: 风景/人像, 4: 图文, 2: 自定义
            mutableListOf(
                PrintPreviewOpeFilterItem("文档滤镜", 1, false),
                PrintPreviewOpeFilterItem("试卷图片", 5, false),
                PrintPreviewOpeFilterItem("风景/人像", 3, false),
                PrintPreviewOpeFilterItem("图文滤镜", 4, false),
                PrintPreviewOpeFilterItem("自定义", 2, false)
            )
        } else {
            binding.rvFilter.layoutManager = GridLayoutManager(context, 3)
            mutableListOf(
                PrintPreviewOpeFilterItem("文档滤镜", 1, false),
                PrintPreviewOpeFilterItem("试卷图片", 5, false),
                PrintPreviewOpeFilterItem("自定义", 2, false)
            )
        }

        // The span count equals the item count, so every filter sits in one row of 5 or 3 columns.
        binding.rvFilter.layoutManager = GridLayoutManager(context, list.size)
        adapter.setNewData(list)
        this.binding = binding
    }

    /**
     * Returns this for chaining; call it before `showPopupWindow` so `refreshSelection` sees the
     * new filter.
     */
    fun configure(smartType:Int,filterConfig: FrameItem.FilterConfig) :PrintPreviewOpeFilterPopup{
        this.smartType = smartType
        currentFilter = filterConfig
        return this
    }

    fun dismissNoiseDoubtPopup() {
        if (noiseDoubtPopup.isShowing)
            noiseDoubtPopup.dismiss()
    }

    fun dismissSmartDoubtPopup() {
        if (smartDoubtPopup.isShowing)
            smartDoubtPopup.dismiss()
    }

    fun showNoiseDoubtTip() {
        //延迟显示在view measure加载之后
        binding?.apply {
            ivNoiseDoubt.post {
                // Guards against stacking a second copy of the tip when the icon is tapped again.
                if (!noiseDoubtPopup.isShowing) {
                    noiseDoubtPopup.setMessageRes(R.string.print_preview_ope_filter_noise_doubt ,6000).showPopupWindow(ivNoiseDoubt)
                }
            }
        }
    }

    fun showSmartDoubtTip() {
        //延迟显示在view measure加载之后
        binding?.apply {
            ivSmartDoubt.post {
                if (!smartDoubtPopup.isShowing) {
                    smartDoubtPopup.setMessageRes(R.string.print_preview_ope_filter_smart_doubt ,6000).showPopupWindow(ivSmartDoubt)
                }
            }
        }
    }

    /**
     * With `event` null, y is taken as 0. For example, with anchor top 1500 and content height
     * 600, y below 900 dismisses and consumes the touch, and y above 1500 dismisses and then
     * defers to the superclass. A y from 900 to 1500 only defers to the superclass, leaving the
     * popup open.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        val y = event?.y ?: 0f
        return when {
            y < anchorRect.top - contentView.height -> {
                dismiss()
                true
            }
            y > anchorRect.top -> {
                dismiss()
                super.onOutSideTouch(event, touchInBackground, isPressed)
            }
            else -> super.onOutSideTouch(event, touchInBackground, isPressed)
        }
    }

    /**
     * Both animations share `POPUP_ANIMATION_DURATION`: the popup slides in from the bottom and
     * out to the bottom.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    /**
     * A null value selects no item, and no `when` branch in `refreshSelection` matches, so the
     * depth area keeps its last visibility.
     */
    private var currentFilter : FrameItem.FilterConfig? = null

    /**
     * Does nothing until the binding exists. It marks each item whose method equals the current
     * filter's method, and of the methods 1 to 5, only method 2 shows the depth area.
     */
    fun refreshSelection() {
        val binding = binding ?: return
        val filter = currentFilter
        adapter.data.forEach { item ->
            item.select = item.method == filter?.method
        }
        adapter.notifyDataSetChanged()

        when(filter?.method){
            1 ->{
                binding.clDepthArea.isVisible(false)
            }
            2 ->{
                binding.clDepthArea.isVisible(true)
            }
            3 ->{
                binding.clDepthArea.isVisible(false)
            }
            4 ->{
                binding.clDepthArea.isVisible(false)
            }
            5 ->{
                binding.clDepthArea.isVisible(false)
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * The provider is looked up once by route path; the cast throws if the route does not yield an
     * `IPrintProvider`.
     */
    private val printProvider by lazy { ARouter.getInstance().build("/Print/Provider").navigation() as IPrintProvider }

    private val adapter by lazy {
        PrintPreviewOpeFilterRvAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                view.actionWithTrigger {
                    binding?.let { v ->
                        val item = data[position]
                        // Tapping the item that is already selected changes nothing; any other tap
                        // makes it the only selected item.
                        if (!item.select) {
                            data.forEach { it.select = it == item }
                            notifyDataSetChanged()
                            when (item.method) {
                                1 -> {
                                    v.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(FrameItem.FilterConfig.ofMethod1())
                                }
                                3 -> {
                                    v.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(FrameItem.FilterConfig.ofMethod3())
                                }
                                4 -> {
                                    v.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(FrameItem.FilterConfig.ofMethod4())
                                }
                                5 -> {
                                    v.clDepthArea.isVisible(false)
                                    filterConfigCallback.invoke(FrameItem.FilterConfig.ofMethod5())
                                }
                                // The custom filter reveals the depth slider and starts from the
                                // slider's current progress, not from a fixed value.
                                2 -> {
                                    v.clDepthArea.isVisible(true)
                                    filterConfigCallback.invoke(FrameItem.FilterConfig.ofMethod2(v.seekBar.progress.toFloat()))
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Outside touches reach the popup but do not dismiss it automatically, so all outside
     * dismissal goes through `onOutSideTouch`.
     */
    init {
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.print_preview_ope_filter_popup)
    }

    companion object
}
