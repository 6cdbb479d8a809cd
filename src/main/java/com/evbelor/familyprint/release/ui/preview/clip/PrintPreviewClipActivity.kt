/*
 * Shows the frame result's background and foreground images merged into one bitmap in c, and
 * returns the edited c.cropPoints to the caller. frameResult must be injected before initData
 * runs; when it is null, a tip dialog closes the screen. initData decodes and merges the two files
 * on the IO dispatcher, applies a full-image crop and snapshots the points into sourcePointList.
 * onBackPressed compares the current points with that snapshot and asks for confirmation before
 * discarding edits, while the b button returns them with RESULT_OK.
 */
package com.evbelor.familyprint.release.ui.preview.clip

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.familyprint.release.print.process.attr.FrameResult
import com.evbelor.familyprint.release.ui.preview.ope.confirm.PrintPreviewOpeConfirmPopup
import com.evbelor.familyprint.release.widget.TipDialog
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewClipActivityBinding
import com.evbelor.lib.mvvm.base.BaseVMActivity
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import com.melvelin.lib.opencv.BitmapUtils
import app.progress.LoadingDialog
import page.utils.deepCopy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintPreviewClipActivity :
    BaseVMActivity<PrintPreviewClipActivityBinding>(R.layout.print_preview_clip_activity) {
    // 进度对话框
    private val progressDialog by lazy {
        LoadingDialog(this)
    }
    private val confirmPopup by lazy {
        // 主事件
        PrintPreviewOpeConfirmPopup(this) {
            // Calls the base handler directly so that leaving after confirmation skips the change
            // check in the overridden onBackPressed.
            super.onBackPressed()
        }
    }


    @JvmField
    var frameResult: FrameResult? = null

    /**
     * Baseline crop points; the list stays empty until the loading coroutine in initData finishes,
     * so a back press before then counts as unchanged.
     */
    private val sourcePointList = mutableListOf<Point>()
    override fun initData() {
        // Without a frame result there is nothing to decode, so initData stops here and the only
        // way out is the dialog's button.
        frameResult ?: let {
            tipDialog.setMessageId(R.string.initialization_failure)
                .setOperation(R.string.i_got_it) {
                    super.onBackPressed()
                }
                .show()
            return
        }
        mBinding.apply {
            lifecycleScope.launch {
                progressDialog.setMessage(R.string.processing).show()
                // Decoding both files and merging them runs off the main thread; the bitmap is
                // handed to c back on the main thread.
                c.setImageToCrop(withContext(Dispatchers.IO) {
                    frameResult!!.run {
                        BitmapUtils.merge(
                            BitmapFactory.decodeFile(sourceBgPath),
                            BitmapFactory.decodeFile(sourceForPath)
                        )
                    }
                })
                c.setFullImgCrop()
                sourcePointList.addAll(c.cropPoints.deepCopy())
                progressDialog.cancel()
            }
        }
    }

    override fun initView() {
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.print_preview_clip_bg_color)
            autoDarkModeEnable(true)
            init()
        }
        mBinding.apply {
            setSupportActionBar(e)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }

            d.clickWithTrigger {
                onBackPressed()
            }
            g.clickWithTrigger {
                lifecycleScope.launch {
                    progressDialog.setMessage(R.string.processing).show()
                    // Alternates between two actions: while g is not selected, a tap reloads the
                    // merged image, and the next tap, with g selected, applies a full-image crop;
                    // the flag flips after each run.
                    if (g.isSelected) {
                        c.setFullImgCrop()
                    } else {
                        c.setImageToCrop(
                            withContext(Dispatchers.IO) {
                                frameResult!!.run {
                                    BitmapUtils.merge(
                                        BitmapFactory.decodeFile(sourceBgPath),
                                        BitmapFactory.decodeFile(sourceForPath)
                                    )
                                }
                            }
                        )
                    }
                    g.isSelected = !g.isSelected
                    progressDialog.cancel()
                }
            }
            b.clickWithTrigger {
                // Returns the current points under "tag_clip_points" and leaves through the base
                // handler, so no discard prompt appears.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putParcelableArrayListExtra(
                        "tag_clip_points",
                        ArrayList(c.cropPoints.toList())
                    )
                })
                super.onBackPressed()
            }
        }
    }

    override fun startObserve() {
    }

    override fun onBackPressed() {
        mBinding.c.cropPoints.let { current ->
            // 裁剪点与初始点不一致（或缺失）时视为已修改
            var isChange = false
            // Any snapshot point that is missing from the current list or has moved marks a
            // change; for example, four saved points against three current ones fail at index 3.
            // Extra current points are not checked.
            sourcePointList.forEachIndexed { index, src ->
                val point = current.getOrNull(index)
                if (point == null || src.x != point.x || src.y != point.y) {
                    isChange = true
                }
            }
            if (isChange) {
                confirmPopup
                    .setMessage("放弃裁剪")
                    .showPopupWindow()
            } else {
                super.onBackPressed()
            }
        }
    }

    private val tipDialog by lazy {
        TipDialog(this)
    }
}
