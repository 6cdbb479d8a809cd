/*
 * Shows a print preview of one document or a list of images and sends the chosen pages to print.
 * initData asks the view model to load the source, and when the observed ui state carries a page
 * source, startObserve hands it to PageProcessManager with the split rule, the compose rule and
 * pageAttr, picks a filter config and calls rebuildPages. rebuildPages puts fresh page items into
 * the adapter, and loadVisiblePages renders only the pages on screen, again each time a scroll
 * stops; finished pages come back through previewProcessCallback. The set, style and filter popups
 * share one anchor, so a button tapped while another opens is parked in a pending slot and run
 * from that popup's dismiss listener.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.familyprint.release.app.AppConstant
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.familyprint.release.app.ToastHolder
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.print.process.attr.PrintAttr
import com.evbelor.familyprint.release.provider.IPrintProvider
import com.evbelor.familyprint.release.ui.preview.schedule.PrintProviderFactory
import com.evbelor.familyprint.release.ui.preview.ope.excel.PrintPreviewOpeExcelPopup
import com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterPopup
import com.evbelor.familyprint.release.ui.preview.ope.scope.PrintPreviewOpeScopePopup
import com.evbelor.familyprint.release.ui.preview.ope.set.PrintPreviewOpeSetPopup
import com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStylePopup
import com.evbelor.familyprint.release.ui.preview.ope.tip.PrintPreviewOpeDoubtPopup
import com.evbelor.familyprint.release.widget.ImageShowPopup
import com.evbelor.familyprint.release.widget.OperationDialog
import com.evbelor.familyprint.release.widget.ProgressWithOffDialog
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.familyprint.release.widget.ZInputPopup
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewActivityBinding
import com.evbelor.lib.mvvm.base.BaseVMActivity
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.RouterHolder
import app.layout.ComposingStyle
import page.utils.formatPageRanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.layout.ComposeRule
import app.layout.Padding
import app.layout.SpiltRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.printer.PrintSettingsStore
import app.printer.PrinterModels
import page.task.PageProcessManager
import app.progress.LoadingDialog
import razerdp.basepopup.BasePopupWindow
import print.preview2.PrintScheduler

class PrintPreviewActivity : BaseVMActivity<PrintPreviewActivityBinding>(R.layout.print_preview_activity) {
    /**
     * Resolved through Koin; its uiState drives the dialogs, the password prompt and the page
     * rebuild in startObserve.
     */
    private val viewModel: PrintPreviewViewModel by viewModel()
    /**
     * Only paused, resumed and stopped here along with the activity lifecycle; each call is
     * skipped while it is null.
     */
    internal var previewLoader: PrintScheduler? = null
    /**
     * Both rules start from their defaults, are passed to PageProcessManager.configure, and are
     * changed in place by the style popup; their spiltH and vertical values also choose the style
     * shown and the composing label in updatePrintInfo.
     */
    private val composeRule: ComposeRule by lazy { ComposeRule.createDefault() }
    private val splitRule: SpiltRule by lazy { SpiltRule.createDefault() }

    /**
     * Public inputs: filePath loads one document, filePaths a set of images, and pageSize replaces
     * the a4Portrait default in pageAttr.
     */
    @JvmField
    var extras: Bundle? = null
    @JvmField
    var filePath: String? = null
    @JvmField
    var fileName: String? = null
    @JvmField
    var filePassword: String? = null
    @JvmField
    var excelPath: String? = null
    @JvmField
    var filePaths: ArrayList<String>? = null
    @JvmField
    var pageSize: PageAttr.PageSize? = null

    /**
     * Index of the page the list last snapped to, written by the snap listener and read by the
     * current-page scope button.
     */
    @Volatile
    private var currentPageIndex: Int = 0
    /**
     * Set in initData to DOCUMENT when filePath is given, otherwise IMAGE; it chooses the stored
     * filter config and is passed to the process screen and the filter popup.
     */
    internal var printMode: Int = AppConstant.SourceType.DOCUMENT
    /**
     * Assigned only once a page source has loaded; the filter button and rebuildPages check
     * isInitialized and do nothing before that.
     */
    internal lateinit var mCurrentFilterConfig: FrameItem.FilterConfig
    /**
     * Noise removal flag from the filter popup, passed to buildPageItems on every rebuild.
     */
    private var removeNoise: Boolean = false

    private val printProvider: IPrintProvider by lazy { PrintProviderFactory() }
    /**
     * Asks the provider on each access, so the print button sees the device bound now, while the
     * lazy printAttr and pageAttr keep the device seen on their first use.
     */
    private val device: DeviceEntity?
        get() {
            return printProvider.getBindDevice()
        }
    /**
     * Same value as device, for use outside this class.
     */
    internal val devive: DeviceEntity?
        get() = device

    /**
     * Fixed on first access. Double print is on only for a GT model with double print enabled.
     * The set popup changes copies, density and cut later.
     */
    internal val printAttr: PrintAttr by lazy {
        PrintAttr(density = PrintSettingsStore.getDensityMode(),
            cut = PrintSettingsStore.isCutMode(),
            doublePrint = PrinterModels.getGtModelList().any { it == device?.printerModel } && PrintSettingsStore.isDoublePrint())
    }


    /**
     * Built once from the bound device. Padding comes from the printer series, and within FT from
     * the shared or GT model lists; a model in both lists gets the shared padding, since that test
     * comes first. popNum is 10 only for GT models, and dpi is 203 for shared-list models, 300
     * otherwise. Example: an FT model in the shared list gets Padding(5.0, 4.75, 5.0, 4.75) at 203
     * dpi. With no bound device the series is null and the last padding branch is taken.
     */
    internal val pageAttr: PageAttr by lazy {
        val isGtModel = PrinterModels.getGtModelList().any { it == device?.printerModel }
        val padding = when (device?.printerSeries) {
            IPrintProvider.MT -> { Padding(6f, 8.5f, 6f, 8.5f) }
            IPrintProvider.FT -> { when {
                PrinterModels.getSharedModelList().contains(device?.printerModel ?: "") -> { Padding(5.0f, 4.75f, 5.0f, 4.75f) }
                isGtModel -> { Padding(3.0f, 10.0f, 3.0f, 0.0f) }
                else -> { Padding(3f, 0.7f, 3f, 0.7f) }
            } }
            IPrintProvider.MT_V2 -> { Padding(3f, 2.75f, 3f, 2.75f) }
            else -> { Padding(3f, 0.7f, 3f, 0.7f) }
        }
        val popNum = if (isGtModel) {
            10f
        } else {
            0f
        }
        val dpi = if (PrinterModels.getSharedModelList().contains(device?.printerModel ?: "")) {
            203
        } else {
            300
        }
        val pn = PrintSettingsStore.getPageNumber()
        // The foreground is binarised at the library's mid grey, without thinning.
        PageAttr(popNum, padding, dpi, pageSize ?: PageAttr.PageSize.a4Portrait, pn,
            threshold = 128, fontThin = false)
    }

    private val doubtPop: PrintPreviewOpeDoubtPopup by lazy { PrintPreviewOpeDoubtPopup(this) }

    /**
     * The popup reports a 1-based inclusive span, and page index i is selected when i + 1 falls
     * inside it. Example: face 2 and tail 4 select indices 1, 2 and 3; a face above tail selects
     * nothing.
     */
    private val scopeOpePop: PrintPreviewOpeScopePopup by lazy {
        PrintPreviewOpeScopePopup(this) { face, tail ->
            mAdapter.data.forEachIndexed { index, item -> item.selected = index + 1 in face..tail }
            mAdapter.notifyDataSetChanged()
            updatePrintInfo()
        }
    }

    private val tipDialog: TipDialog by lazy { TipDialog(this@PrintPreviewActivity) }

    private val operationDialog: OperationDialog by lazy { OperationDialog(this@PrintPreviewActivity) }

    private val progressDialog: LoadingDialog by lazy { LoadingDialog(this@PrintPreviewActivity) }

    private val progressWithOffDialog: ProgressWithOffDialog by lazy { ProgressWithOffDialog(this@PrintPreviewActivity) }

    private val imageShowPop: ImageShowPopup by lazy { ImageShowPopup(this@PrintPreviewActivity) }

    // 记录菜单切换后等待执行的动作：分别在设置、样式、滤镜弹窗关闭时执行
    private var pendingDismissAction: (() -> Unit)? = null
    /**
     * The slot names do not match their popups; the mapping is fixed by the three dismiss
     * listeners in startObserve. Each tap clears the other two slots and fills the one for the
     * popup now open, so the latest tap wins.
     */
    private var pendingSetAction: (() -> Unit)? = null
    private var pendingTipAction: (() -> Unit)? = null

    /**
     * Acts only when excelPath is set; the converted result comes back as uiState.cloudConvert and
     * is loaded like a document.
     */
    private val excelOpe: PrintPreviewOpeExcelPopup by lazy {
        PrintPreviewOpeExcelPopup(this) { type, orientation, grid ->
            excelPath?.let { viewModel.cloudConvert(it, type, orientation, grid) }
        }
    }

    /**
     * The first callback only refreshes the info line; the second rebuilds every page.
     */
    private val setOpe: PrintPreviewOpeSetPopup by lazy {
        PrintPreviewOpeSetPopup(
            this,
            {
                updatePrintInfo()
            },
            {
                rebuildPages()
            }
        )
    }

    /**
     * Every change here rebuilds the pages; the composing callback writes spiltH and vertical into
     * the shared rules, and the padding callback writes the scale into pageAttr.
     */
    private val styleOpe: PrintPreviewOpeStylePopup by lazy {
        PrintPreviewOpeStylePopup(
            this,
            paperSizeChangeCallback = {
                rebuildPages()
            },
            composingStyleChangeCallback = { style ->
                splitRule.spiltH = style.spiltH
                composeRule.vertical = style.vertical
                rebuildPages()
            },
            paddingScaleChangeCb = { scale ->
                pageAttr.contentPaddingScale = scale
                rebuildPages()
            }
        )
    }

    private val filterOpe: PrintPreviewOpeFilterPopup by lazy {
        // The filter popup captures the PDF flag and selectedFilterIndex once, when it is first
        // created. Later changes come back only through the callbacks.
        PrintPreviewOpeFilterPopup(
            this,
            filePath != null,
            selectedFilterIndex,
            { config: FrameItem.FilterConfig ->
                mCurrentFilterConfig = config
                rebuildPages()
            },
            { noise: Boolean ->
                removeNoise = noise
                rebuildPages()
            }
        )
    }

    /**
     * Preset filter index, read by the filter popup only when it is first created.
     */
    @JvmField
    var selectedFilterIndex: Int = -1
    /**
     * -1 means no frame. A frame hides the filter button and fixes the filter config: 6 uses
     * ofMethod6, any other value ofMethod1.
     */
    @JvmField
    var frameIndex: Int = -1

    internal val isFrameSelected: Boolean
        get() = frameIndex != -1

    // ---------------------- Dialog ----------------------
    private val pdfPasswordInputDialog: ZInputPopup by lazy {
        // The left button leaves the screen; the right one reloads filePath with the typed
        // password. The observer dismisses it once a page source arrives and shows a warning toast
        // on a wrong password.
        ZInputPopup(this).setHint(R.string.print_preview_pdf_password_need)
            .setLeftButton(R.string.exit) {
                onBackPressed()
            }.setRightButton(R.string.confirm) { password ->
                filePath?.let { viewModel.loadFile(it, password) }
                Unit
            }
    }

    // 列表停止滚动后处理可见页
    private val scrollListener by lazy {
        // Rendering waits until the list is idle, so a fling does not queue every page it passes.
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisiblePages()
                }
            }
        }
    }

    // 页面处理完成后刷新对应条目
    private val previewProcessCallback: (PageItem) -> Unit = { item ->
        // The task renders a copy of the page, so the list item is found by key. Launched on
        // lifecycleScope so the adapter is touched on the main thread.
        lifecycleScope.launch {
            UnitPreviewProcessUpdate(this@PrintPreviewActivity, item).update()
        }
    }

    /**
     * Callbacks in order: a tap toggles a page's selection, open sends the page to the process
     * screen for a result, preview shows the rendered image if there is one, and retry queues a
     * failed page again.
     */
    internal val mAdapter: PrintPreviewRvAdapter by lazy {
        PrintPreviewRvAdapter(
            mBinding.rvPreview,
            pageAttr,
            { adapter: PrintPreviewRvAdapter, position: Int ->
                mAdapter.data[position].selected = !mAdapter.data[position].selected
                adapter.notifyItemChanged(position)
                updatePrintInfo()
            },
            { item: PageItem ->
                ARouter.getInstance().build(RouterHolder.PrintPreviewProcess.PATH)
                    .withParcelable(RouterHolder.PrintPreviewProcess.TAG_PAGE, item)
                    .withInt(RouterHolder.PrintPreviewProcess.TAG_SMART_TYPE, printMode)
                    .navigation(this, RouterHolder.PrintPreviewProcess.REQUEST_CODE)
            },
            { item: PageItem ->
                item.resultPath?.let { imageShowPop.setFilePath(it).showPopupWindow() }
            },
            { adapter: PrintPreviewRvAdapter, item: PageItem, position: Int ->
                item.errorMsg = null
                adapter.notifyItemChanged(position)
                // errorMsg was cleared above because loadVisiblePages skips any page that still
                // carries an error.
                PageProcessManager.processPage(item)
            }
        )
    }

    // ------------------------------------------------

    override fun initData() {
        // Drops null, empty and literal "null" entries, so a list holding only these counts as
        // empty below.
        filePaths?.removeAll { null == it || "" == it || "null" == it }

        // filePath wins when both are given; with neither, the screen only offers a dialog that
        // closes it.
        if (filePath == null && filePaths.isNullOrEmpty()) {
            tipDialog.setMessageId(R.string.initialization_failure)
                .setOperation(R.string.i_got_it) {
                    onBackPressed()
                }.show()
        } else {
            if (null != filePath) {
                printMode = AppConstant.SourceType.DOCUMENT

                viewModel.loadFile(filePath!!)
            } else if (null != filePaths) {
                printMode = AppConstant.SourceType.IMAGE

                viewModel.loadImage(filePaths!!)
            }
            mBinding.tvScopeAll.isSelected = true
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).autoDarkModeEnable(true).init()

        mBinding.setAdapter(mAdapter)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        mBinding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // Frame mode uses a fixed filter config, so its button is hidden.
        if (isFrameSelected) {
            mBinding.tvFilter.visibility = View.GONE
        }

        // If the style or filter popup is open, opening set waits for that popup to close;
        // otherwise it opens now.
        mBinding.tvSet.clickWithTrigger {
            val openSetPop = { setOpe.setAttrs(printAttr, pageAttr).showPopupWindow(mBinding.clOpeArea) }
            if (styleOpe.isShowing) {
                pendingDismissAction = null
                pendingSetAction = null
                pendingTipAction = openSetPop
            } else if (filterOpe.isShowing) {
                pendingDismissAction = null
                pendingTipAction = null
                pendingSetAction = openSetPop
            } else {
                openSetPop()
            }
        }

        // The current style is rebuilt from the rules: spiltH 2 gives a double style, any other
        // value a single one, and vertical picks the vertical or horizontal form.
        mBinding.tvStyle.clickWithTrigger {
            val openStylePop = {
                val style = when {
                    splitRule.spiltH == 2 -> if (composeRule.vertical) ComposingStyle.verticalDouble else ComposingStyle.horizontalDouble
                    else -> if (composeRule.vertical) ComposingStyle.verticalSingle else ComposingStyle.horizontalSingle
                }
                styleOpe.bindState(pageAttr, style).showPopupWindow(mBinding.clOpeArea)
            }
            if (setOpe.isShowing) {
                pendingTipAction = null
                pendingSetAction = null
                pendingDismissAction = openStylePop
            } else if (filterOpe.isShowing) {
                pendingDismissAction = null
                pendingTipAction = null
                pendingSetAction = openStylePop
            } else {
                openStylePop()
            }
        }

        // Ignored until a page source has loaded and set the filter config.
        mBinding.tvFilter.clickWithTrigger {
            if (!::mCurrentFilterConfig.isInitialized) return@clickWithTrigger
            val openFilterPop = { filterOpe.configure(printMode, mCurrentFilterConfig).showPopupWindow(mBinding.clOpeArea) }
            if (setOpe.isShowing) {
                pendingTipAction = null
                pendingSetAction = null
                pendingDismissAction = openFilterPop
            } else if (styleOpe.isShowing) {
                pendingDismissAction = null
                pendingSetAction = null
                pendingTipAction = openFilterPop
            } else {
                openFilterPop()
            }
        }

        mBinding.ivDoubt.clickWithTrigger {
            if (!doubtPop.isShowing) {
                doubtPop.setMessageRes(R.string.print_preview_ope_scope_doubt).showPopupWindow(
                    mBinding.ivDoubt
                )
            }
        }

        mBinding.tvScopeAll.clickWithTrigger {
            mBinding.tvScopeAll.isSelected = true
            mBinding.tvScopeCurrent.isSelected = false
            mBinding.tvScopeCustom.isSelected = false
            // The per-page ticks are hidden and every page is selected.
            selectPages(false) { true }
        }

        mBinding.tvScopeCurrent.clickWithTrigger {
            mBinding.tvScopeAll.isSelected = false
            mBinding.tvScopeCurrent.isSelected = true
            mBinding.tvScopeCustom.isSelected = false
            // Only the page last snapped to is selected; the snap listener moves the selection
            // while this scope stays active.
            selectPages(false) { it == currentPageIndex }
        }

        mBinding.tvScopeCustom.clickWithTrigger {
            mBinding.tvScopeAll.isSelected = false
            mBinding.tvScopeCurrent.isSelected = false
            mBinding.tvScopeCustom.isSelected = true
            // Each page shows its own tick; the range popup picks a span.
            selectPages(true) { mAdapter.data[it].selected }
        }

        // The range popup gets the page count to bound its span; it is not shown for an empty
        // list.
        mBinding.tvScopeShow.clickWithTrigger {
            val size = mAdapter.data.size
            if (size > 0) {
                scopeOpePop.showForPageCount(size)
            }
        }

        // Printing needs a bound device, otherwise a short toast is shown. Like the menus,
        // PrintClickAction waits until an open popup has closed.
        mBinding.tvPrint.clickWithTrigger {
            if (device == null) {
                ToastUtils.showShort("请先添加设备")
                return@clickWithTrigger
            }
            val startPrint = {
                PrintClickAction(this)()
                Unit
            }
            if (setOpe.isShowing) {
                pendingTipAction = null
                pendingSetAction = null
                pendingDismissAction = startPrint
            } else if (styleOpe.isShowing) {
                pendingDismissAction = null
                pendingSetAction = null
                pendingTipAction = startPrint
            } else if (filterOpe.isShowing) {
                pendingDismissAction = null
                pendingTipAction = null
                pendingSetAction = startPrint
            } else {
                startPrint()
            }
        }

        mBinding.ivHelp.clickWithTrigger {
        }

        mBinding.tvExcel.clickWithTrigger {
            excelOpe.showPopupWindow()
        }

        (mBinding.rvPreview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Every result is passed on with both codes; the handler renders an edited page again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            // The edited page comes back from the process screen and is rendered again.
            ActivityResultHandler(this@PrintPreviewActivity, resultCode, requestCode, data).handle()
        }
    }

    /**
     * The try block keeps a failing cleanup step from skipping super.onDestroy. PageProcessManager
     * is shared, so this screen removes its own callback from it and resets it here.
     */
    override fun onDestroy() {
        try {
            previewLoader?.stopJob()
            PageProcessManager.removeFinishCallback(previewProcessCallback)
            PageProcessManager.reset()
            mBinding.rvPreview.removeOnScrollListener(scrollListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * Rendering resumes when the screen returns to the foreground.
     */
    override fun onResume() {
        previewLoader?.resumeJob()
        super.onResume()
    }

    /**
     * Rendering pauses while the screen is not visible.
     */
    override fun onStop() {
        previewLoader?.pauseJob()
        super.onStop()
    }

    override fun startObserve() {
        // Runs on every snap; when the current scope is active, the selection follows the page.
        // Errors are only logged.
        mBinding.rvPreview.setSnapListener { currentPageIndex ->
            try {
                this@PrintPreviewActivity.currentPageIndex = currentPageIndex
                if (mBinding.tvScopeCurrent.isSelected) {
                    mAdapter.data.forEachIndexed { index, pageItem ->
                        pageItem.selected = currentPageIndex == index
                    }
                    mAdapter.notifyDataSetChanged()
                    updatePrintInfo()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        PageProcessManager.addFinishCallback(previewProcessCallback)
        mBinding.rvPreview.addOnScrollListener(scrollListener)

        // Each emission is read field by field, so one state can show several dialogs or toasts at
        // once.
        viewModel.uiState.observe(this@PrintPreviewActivity) { uiState ->
            if (uiState.loadMsg != null) {
                progressDialog.setMessage(uiState.loadMsg).show()
            } else {
                progressDialog.cancel()
            }

            if (uiState.errorMsg != null) {
                tipDialog.setMessage(uiState.errorMsg).setOperation(R.string.i_got_it).show()
            }

            val sourceCreatorPdf = uiState.sourceCreatorPdf
            val sourceCreatorImage = uiState.sourceCreatorImage
            if (sourceCreatorPdf != null || sourceCreatorImage != null) {

                if (pdfPasswordInputDialog.isShowing) {
                    pdfPasswordInputDialog.dismiss()
                }
                // Must run before rebuildPages, which asks the manager for page items built from
                // this source.
                PageProcessManager.configure(
                    splitRule,
                    composeRule,
                    pageAttr,
                    sourceCreatorPdf ?: sourceCreatorImage!!
                )
                mCurrentFilterConfig = if (isFrameSelected) {
                    if (frameIndex == 6) {
                        FrameItem.FilterConfig.ofMethod6()
                    } else {
                        FrameItem.FilterConfig.ofMethod1()
                    }
                } else {
                    PrintSettingsStore.getFilterConfig(printMode)
                }
                // Posted so the rebuild runs after this observer returns, with
                // mCurrentFilterConfig already set.
                mBinding.rvPreview.post {
                    rebuildPages()
                }
            }

            if (uiState.passwordRequest) {
                pdfPasswordInputDialog.bindAndShow()
            }

            if (uiState.passwordError) {
                ToastHolder.WARN.show(R.string.print_preview_pdf_password_error)
            }

            if (uiState.loadPdfError) {
                tipDialog.setMessageId(R.string.load_pdf_failed)
                    .setOperation(R.string.i_got_it) {
                        onBackPressed()
                    }
                    .show()
            }
            if (uiState.loadImageError) {
                tipDialog.setMessageId(R.string.load_image_failed)
                    .setOperation(R.string.i_got_it) {
                        onBackPressed()
                    }
                    .show()
            }

            if (uiState.uploadProgressMsg != null) {
                // The close button cancels the upload in the view model.
                progressWithOffDialog.showLoadingWithOff(uiState.uploadProgressMsg.first, uiState.uploadProgressMsg.second) {
                    viewModel.cancelUpload()
                }
            } else {
                progressWithOffDialog.dismissProgress()
            }

            if (uiState.unbindMsg != null) {
                operationDialog.setMessage(uiState.unbindMsg)
                    .setLeftOperation(R.string.cancel)
                    .setRightOperation(R.string.bind, R.color.red) {
                    }
                    .show()
            }

            if (uiState.cloudBoxSuccess) {
                ToastHolder.SUCCESS.show(R.string.file_upload_success)
            }

            // The converted file is loaded as a document and comes back through this observer.
            if (uiState.cloudConvert != null) {
                viewModel.loadFile(uiState.cloudConvert)
            }
        }
        // Each dismiss listener clears its button's selected state, then runs and clears the
        // action another button parked for this popup.
        setOpe.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mBinding.tvSet.isSelected = false
                pendingDismissAction?.invoke()
                pendingDismissAction = null
            }
        })
        setOpe.setOnPopupWindowShowListener {
            mBinding.tvSet.isSelected = true
        }

        styleOpe.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mBinding.tvStyle.isSelected = false
                pendingTipAction?.invoke()
                pendingTipAction = null
            }
        })
        styleOpe.setOnPopupWindowShowListener {
            mBinding.tvStyle.isSelected = true
        }

        filterOpe.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                mBinding.tvFilter.isSelected = false
                pendingSetAction?.invoke()
                pendingSetAction = null
            }
        })
        filterOpe.setOnPopupWindowShowListener {
            mBinding.tvFilter.isSelected = true
        }
    }

    /**
     * Builds the info line from copies, page count, a page-size label and a composing label,
     * counting on Dispatchers.Default and setting text on the main thread. A custom size shows its
     * width cut to an int, so 80.6 shows 80. The split label wins whatever vertical is, whenever
     * spiltH is 2.
     */
    private fun updatePrintInfo() {
        lifecycleScope.launch {
            mBinding.tvInfo.text = getString(
                R.string.print_preview_print_info, printAttr.copy, withContext(
                    Dispatchers.Default) { mAdapter.data.size }, when (pageAttr.pageSize) {
                    PageAttr.PageSize.narrowStrip -> getString(R.string.print_preview_ope_style_page_size_height_wrap_110)
                    PageAttr.PageSize.a4Fixed -> getString(R.string.print_preview_ope_style_page_size_height_wrap_210)
                    PageAttr.PageSize.a5Landscape -> getString(R.string.print_preview_ope_style_page_size_a5)
                    PageAttr.PageSize.a4Portrait -> getString(R.string.print_preview_ope_style_page_size_a4)
                    else -> getString(R.string.print_preview_ope_style_page_size_width_customize_info, pageAttr.pageSize.width.toInt().toString())
                }, getString(when {
                    splitRule.spiltH == 2 -> R.string.print_preview_ope_style_content_composing_spilt
                    composeRule.vertical -> R.string.print_preview_ope_style_content_composing_vertical
                    else -> R.string.print_preview_ope_style_content_composing_horizontal
                })
            )

            // 打印范围区域首次显示时提示一次
            if (mBinding.llScopeArea.visibility == View.VISIBLE && !PrintSettingsStore.isPrintPreviewScopeDoubtShown()) {
                // The flag is saved before the tip is posted, so the tip appears at most once even
                // if this runs again first.
                PrintSettingsStore.setPrintPreviewScopeDoubt(true)
                mBinding.ivDoubt.post {
                    doubtPop.setMessageRes(
                        R.string.print_preview_ope_scope_doubt,
                        3000
                    ).showPopupWindow(mBinding.ivDoubt)
                }
            }

            // The range text is shown only in custom scope and lists the selected pages as
            // formatPageRanges writes them.
            mBinding.tvScopeShow.isVisible(mBinding.tvScopeCustom.isSelected)
            mBinding.tvScopeShow.text = withContext(Dispatchers.Default) {
                mAdapter.data.formatPageRanges()
            }
        }
    }

    // 按当前排版、滤镜重建页面并重新生成可见页
    private fun rebuildPages() {
        // Before a source has loaded there is no filter config and nothing to build.
        if (!::mCurrentFilterConfig.isInitialized) return
        val pageItems = PageProcessManager.buildPageItems(
            removeNoise = removeNoise,
            defaultFilterConfig = mCurrentFilterConfig
        ).toMutableList()
        // Queued work for the old items is cancelled before the adapter takes the new list.
        PageProcessManager.cancelTasks()
        // The scope bar appears only for more than one page, so a single page never triggers the
        // scope tip.
        mBinding.llScopeArea.isVisible(pageItems.size > 1)
        mAdapter.setNewData(pageItems)
        updatePrintInfo()
        loadVisiblePages()
    }

    /**
     * Applies one rule to every page: showOpe sets whether its tick is shown, and selected takes
     * the predicate's answer for its index.
     */
    private fun selectPages(showOpe: Boolean, selected: (Int) -> Boolean) {
        mAdapter.data.forEachIndexed { index, item ->
            item.showOpe = showOpe
            item.selected = selected(index)
        }
        mAdapter.notifyDataSetChanged()
        updatePrintInfo()
    }

    // 处理当前可见范围内尚未生成预览的页面
    internal fun loadVisiblePages() {
        mBinding.rvPreview.post {
            // Posted so the visible positions come from the finished layout.
            val manager = mBinding.rvPreview.layoutManager as LinearLayoutManager
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            // The manager gets the visible span, then each visible page without a result or error
            // is queued. Example: positions 3 to 5 visible with page 4 done queues pages 3 and 5.
            // With nothing visible both positions are -1, getOrNull yields null and no page is
            // queued.
            PageProcessManager.processRange(first, last)
            for (position in first..last) {
                val pageItem = mAdapter.data.getOrNull(position)
                if (pageItem != null && pageItem.resultPath == null && pageItem.errorMsg == null) {
                    PageProcessManager.processPage(pageItem)
                }
            }
        }
    }

}
