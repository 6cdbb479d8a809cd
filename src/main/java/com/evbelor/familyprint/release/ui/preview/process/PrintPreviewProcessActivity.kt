/*
 * Lets the user adjust the frames of one page: crop, rotate, filter, reset each frame, and press
 * to compare with the original. initData copies the incoming pageItem into tempPageItem, giving
 * each frame a deepCopy of its process, and hasChanges compares the two. Each edit changes the
 * current frame's process on the copy, shows the progress dialog and calls
 * PageProcessManager.processPage. previewProcessCallback, registered in startObserve and removed
 * in onDestroy, then takes the processed page and refills the adapter. Save returns the copy and
 * the original key as the activity result.
 */
package com.evbelor.familyprint.release.ui.preview.process

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.familyprint.release.app.AppConstant
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.familyprint.release.app.RouterHolder
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.ui.preview.ope.confirm.PrintPreviewOpeConfirmPopup
import com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterPopup2
import com.evbelor.familyprint.release.ui.preview.ope.rotate.PrintPreviewOpeRotatePopup
import com.evbelor.familyprint.release.widget.ImageShowPopup
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewProcessActivityBinding
import com.evbelor.lib.mvvm.base.BaseVMActivity
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import app.progress.LoadingDialog
import page.task.PageProcessManager
import page.utils.deepCopy
import razerdp.basepopup.BasePopupWindow

class PrintPreviewProcessActivity :
    BaseVMActivity<PrintPreviewProcessActivityBinding>(R.layout.print_preview_process_activity) {


    /**
     * Working copy that all edits go to; assigned in initData and replaced by each matching
     * processed page. It is only assigned when pageItem is non-null, so currentFrame must not be
     * read otherwise.
     */
    private lateinit var tempPageItem: PageItem
    private val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    private val tipDialog: TipDialog by lazy {
        TipDialog(this)
    }

    // Runs when the rotate popup is dismissed
    private var pendingRotateAction: (() -> Unit)? = null

    // Runs when the filter popup is dismissed
    private var pendingFilterAction: (() -> Unit)? = null


    private val imageShowPopup: ImageShowPopup by lazy {
        ImageShowPopup(this)
    }

    private val confirmPopup: PrintPreviewOpeConfirmPopup by lazy {
        // Calls the superclass directly, so leaving after confirmation skips the hasChanges check
        // in onBackPressed.
        PrintPreviewOpeConfirmPopup(this) {
            super.onBackPressed()
        }
    }

    /**
     * Ignores processed pages whose key differs from the working copy. Because of
     * launchWhenResumed, the swap waits until the activity is resumed, for example after returning
     * from the clip screen. Only frames with a result are listed.
     */
    private val previewProcessCallback: (PageItem) -> Unit = {
        lifecycleScope.launchWhenResumed {
            if (it.key == tempPageItem.key) {
                hasChanges()
                progressDialog.cancel()
                tempPageItem = it
                adapter.setNewData(
                    it.frameList.filter {
                        it.result != null
                    }.toMutableList()
                )
            }
        }
    }

    private val rotatePopup: PrintPreviewOpeRotatePopup by lazy {
        PrintPreviewOpeRotatePopup(this) {
            // A null process from the popup keeps the frame's existing one; a non-null one
            // replaces it before the page is reprocessed.
            it?.let { frameProcess -> currentFrame.process = frameProcess }
            progressDialog.setMessage(R.string.processing).show()
            PageProcessManager.processPage(tempPageItem)
        }
    }

    private val filterPopup: PrintPreviewOpeFilterPopup2 by lazy {
        // The chosen filter config is stored on the current frame's process before the page is
        // reprocessed.
        PrintPreviewOpeFilterPopup2(this, jumpFrom) {
            progressDialog.setMessage(R.string.processing).show()
            currentFrame.process.filterConfig = it
            PageProcessManager.processPage(tempPageItem)
        }
    }

    /**
     * Tapping a listed frame that has a result shows its resultPath in imageShowPopup.
     */
    private val adapter: PrintPreviewProcessRvAdapter by lazy {
        PrintPreviewProcessRvAdapter {
            it.result?.let { imageResult ->
                imageShowPopup.setFilePath(imageResult.resultPath).showPopupWindow()
            }
        }
    }

    /**
     * Uses the ViewPager position as an index into tempPageItem.frameList, which matches adapter
     * positions only while every frame has a result and so appears in the adapter.
     */
    private val currentFrame: FrameItem
        get() {
            return tempPageItem.frameList[mBinding.viewPager.currentItem]
        }

    @JvmField
    var pageItem: PageItem? = null


    @JvmField
    var smartType: Int = AppConstant.SourceType.DOCUMENT

    @JvmField
    var jumpFrom: Int = -1
    /**
     * -1 means no fixed filter was passed; any other value hides the filter button in initView.
     */
    @JvmField
    var fixedFilter: Int = -1

    override fun initData() {
        pageItem?.let {
            // Builds fresh FrameItem objects so that edits to the process of a frame in the copy
            // leave pageItem's frames unchanged.
            tempPageItem = PageItem(
                pageNow = it.pageNow,
                resultPath = it.resultPath,
                selected = it.selected,
                frameList = it.frameList.map {
                    FrameItem(
                        index = it.index,
                        process = it.process.deepCopy(),
                        result = it.result
                    )
                }.toMutableList(),
            )
            adapter.setNewData(tempPageItem.frameList.filter {
                it.result != null
            }.toMutableList())
        } ?: kotlin.run {
            // With no page to edit, the dialog's button closes the screen through the superclass,
            // skipping the change check.
            tipDialog.setMessageId(R.string.initialization_failure)
                .setOperation(R.string.i_got_it) {
                    super.onBackPressed()
                }.show()
        }
    }

    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.white)
            autoDarkModeEnable(true)
        }.init()
        mBinding.run {
            if(fixedFilter != -1){
                tvFilter.visibility = View.GONE
            }
            rvAdapter = adapter
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            btnCompare.run {
                // Stays disabled until hasChanges finds a difference.
                isEnabled = false
                // Shows the original frame while pressed and the processed one on release
                setOnTouchListener { _, event ->
                    viewPager.currentItem.let { index ->
                        when (event.action) {
                            // On press, the adapter item at the current position is replaced by
                            // the original frame from pageItem. On release or cancel, currentFrame
                            // from the working copy is put back in the same slot.
                            MotionEvent.ACTION_DOWN -> {
                                pageItem!!.frameList[index].let {
                                    adapter.data.run {
                                        removeAt(index)
                                        adapter.addData(index, it)
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                currentFrame.let {
                                    adapter.data.run {
                                        removeAt(index)
                                        adapter.addData(index, it)
                                    }
                                }
                            }
                        }
                    }
                    // Consuming every event makes the button receive the matching UP or CANCEL
                    // after its DOWN.
                    return@setOnTouchListener true
                }
            }
            tvReset.run {
                isEnabled = false
                clickWithTrigger {
                    // Replaces the frame at the current position, in both the working list and the
                    // adapter data, with a new copy of the original frame. For example, at
                    // position 2 both entries 2 are removed and a copy of pageItem.frameList[2] is
                    // inserted at 2.
                    viewPager.currentItem.run position@{
                        tempPageItem.frameList.run {
                            removeAt(this@position)
                            adapter.data.removeAt(this@position)
                            pageItem!!.frameList[viewPager.currentItem].run {
                                val temp = FrameItem(
                                    index = index,
                                    process = process.deepCopy(),
                                    result = result
                                )
                                add(this@position, temp)
                                adapter.addData(this@position, temp)
                            }
                        }
                    }
                    // Recomputes the differences, which disables compare and reset when no other
                    // frame still differs.
                    hasChanges()
                }
            }
            tvClip.clickWithTrigger {
                // The request code is matched in onActivityResult.
                ARouter.getInstance().build("/Main/PrintPreviewClip")
                    .withParcelable(
                        "tag_frame_result",
                        currentFrame.result
                    )
                    .navigation(this@PrintPreviewProcessActivity, RouterHolder.PrintPreviewClip.REQUEST_CODE)
            }
            tvRotate.clickWithTrigger {
                (openRotateAction@{
                    rotatePopup.setFrameProcess(currentFrame.process)
                        .showPopupWindow(dividerBottom)
                }).also {
                    if (filterPopup.isShowing()) {
                        pendingRotateAction = null
                        pendingFilterAction = it
                    } else {
                        it.invoke()
                    }
                }
            }
            tvFilter.clickWithTrigger {
                (openFilterAction@{
                    filterPopup.applyFilter(
                        smartType = smartType,
                        filterConfig = currentFrame.process.filterConfig
                    ).showPopupWindow(dividerBottom)
                }).also {
                    // Mirror of the rotate case: with rotate showing, the filter opening waits for
                    // the rotate popup's dismissal.
                    if (rotatePopup.isShowing) {
                        pendingFilterAction = null
                        pendingRotateAction = it
                    } else {
                        it.invoke()
                    }
                }
            }
            // The result carries the working copy under tag_page and the original key under
            // tag_key. The superclass call closes the screen without the confirm popup.
            tvSave.clickWithTrigger {
                Intent().apply {
                    putExtra("tag_page", tempPageItem).run {
                        putExtra("tag_key", pageItem!!.key)
                    }
                }.let {
                    setResult(Activity.RESULT_OK, it)
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launchWhenResumed {
            if (resultCode == Activity.RESULT_OK && requestCode == RouterHolder.PrintPreviewClip.REQUEST_CODE) {
                data?.getParcelableArrayListExtra<Point>("tag_clip_points")?.let {
                    // Replaces the clip points in place on the current frame, then reprocesses the
                    // whole page.
                    currentFrame.process.run {
                        clipPoints.run {
                            clear()
                            addAll(it)
                        }
                    }
                    progressDialog.setMessage(R.string.processing).show()
                    PageProcessManager.processPage(tempPageItem)
                }
            }
        }
    }

    override fun onBackPressed() {
        // hasChanges also refreshes the compare and reset buttons as a side effect.
        if (hasChanges()) {
            confirmPopup.showPopupWindow()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Unregisters the callback added in startObserve.
        PageProcessManager.removeFinishCallback(previewProcessCallback)
        super.onDestroy()
    }

    override fun startObserve() {
        mBinding.run {
            PageProcessManager.addFinishCallback(previewProcessCallback)
            rotatePopup.setOnPopupWindowShowListener {
                tvRotate.isSelected = true
            }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    tvRotate.isSelected = false
                    // A queued opening runs once after this popup closes and is then cleared.
                    pendingRotateAction?.invoke()
                    pendingRotateAction = null
                }
            })
            filterPopup.setOnPopupWindowShowListener {
                tvFilter.isSelected = true
            }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    tvFilter.isSelected = false
                    pendingFilterAction?.invoke()
                    pendingFilterAction = null
                }
            })
        }
    }

    // Compares the edited frames with the original ones and enables compare and reset accordingly
    private fun hasChanges(): Boolean {
        // A frame counts as changed in any of these cases: its edited copy is missing; a clip
        // point differs by position or has no original point at that index; or flips, rotate,
        // filter method or extra differ. For example, an edited frame with three clip points
        // against an original with two counts as changed at the third point. The result also sets
        // the compare and reset buttons.
        var temp = false
        pageItem?.let { originData ->
            originData.frameList.forEachIndexed { index, frameItem ->
                val newFrameItem = tempPageItem.frameList.getOrNull(index)
                val interChange = newFrameItem?.process?.clipPoints?.let interChange@{ newClip ->
                    newClip.forEachIndexed { index2, point ->
                        frameItem.process.clipPoints.getOrNull(index2)?.let {
                            if (point.x != it.x || point.y != it.y) {
                                return@interChange true
                            }
                        } ?: kotlin.run {
                            return@interChange true
                        }
                    }
                    return@interChange false
                } ?: false
                if (newFrameItem == null
                        || interChange ||
                        frameItem.process.run {
                            verticalFlip != newFrameItem.process.verticalFlip
                                    || horizontalFlip != newFrameItem.process.horizontalFlip
                                    || rotate != newFrameItem.process.rotate
                                    || filterConfig.method != newFrameItem.process.filterConfig.method
                                    || filterConfig.extra != newFrameItem.process.filterConfig.extra
                        }
                ) {
                    temp = true
                }
            }
        }
        mBinding.run {
            btnCompare.isEnabled = temp
            tvReset.isEnabled = temp
        }
        return temp
    }
}
