/*
 * A RecyclerView adapter for print preview pages: each PageItem is bound with its loading or error
 * state, a page counter, its selection state and click handlers that forward to the host's
 * callbacks. Sizing the preview is deferred with post so measured sizes exist. The container is
 * then scaled to fit within 290dp wide and the list's height minus shadow, and that resize in turn
 * triggers recentering through a shared edge decoration. Images are loaded with Coil.
 */
package com.evbelor.familyprint.release.ui.preview.main

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbelor.familyprint.release.print.process.attr.PageAttr
import com.evbelor.familyprint.release.print.process.attr.PageItem
import com.evbelor.familyprint.release.widget.LinearEdgeDecoration
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewItemBinding
import com.evbelor.lib.mvvm.binding.isVisible2
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import ext.animationDrawable
import java.io.File

class PrintPreviewRvAdapter(
    private val rvPreview: RecyclerView,
    private val pageAttr: PageAttr,
    private val itemSelectClickCallback: (PrintPreviewRvAdapter, Int) -> Unit,
    private val itemEditCallback: (PageItem) -> Unit,
    private val itemImageShowCallback: (PageItem) -> Unit,
    private val retryCallback: (PrintPreviewRvAdapter, PageItem, Int) -> Unit,
) : BaseQuickAdapter<PageItem, BaseViewHolder>(
    R.layout.print_preview_item,
) {

    /**
     * Last applied horizontal inset; starting at 0 means the first nonzero measured inset installs
     * a decoration.
     */
    private var edgeInset = 0

    private val emptyBgDrawable by lazy {
        ContextCompat.getDrawable(
            mContext,
            R.color.print_preview_item_bg_color,
        )
    }

    /**
     * Reused bounds-only options: decodeFile fills outWidth/outHeight without allocating a bitmap,
     * so the values must be read right after each decode.
     */
    private val sizeOption by lazy {
        BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
    }

    private val maxWidth by lazy { ConvertUtils.dp2px(290F) }

    /**
     * Delegates unchanged, so payload binds take the same path as full binds.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Attaches the binding once per holder so convert can fetch it; convert returns early if
        // none is attached.
        DataBindingUtil.bind<PrintPreviewItemBinding>(baseViewHolder.itemView)
        return baseViewHolder
    }

    override fun convert(holder: BaseViewHolder, item: PageItem) {
        val binding = DataBindingUtil.getBinding<PrintPreviewItemBinding>(holder.itemView) ?: return

        //加载
        val isWaiting = item.resultPath == null && item.errorMsg == null
        // An item counts as waiting only while it has neither a result path nor an error; the
        // spinner then shows and the edit button hides.
        binding.ivLoading.isVisible2(isWaiting)
        binding.ivEdit.isVisible2(!isWaiting)
        if (isWaiting) {
            binding.ivLoading.animationDrawable?.start()
        } else {
            binding.ivLoading.animationDrawable?.stop()
        }
        //错误
        binding.tvErrorMsg.isVisible2(!item.errorMsg.isNullOrEmpty())
        binding.tvErrorMsg.text = item.errorMsg

        //预览
        val resultPath = item.resultPath
        // Deferred until after layout so rvPreview.measuredHeight is nonzero; the result path is
        // captured at bind time.
        binding.frameLayout.post {
            bindPreviewImage(binding, item, resultPath)
        }

        //页数
        binding.textViewTwo.text = "${holder.layoutPosition + 1}/${data.size}"

        //点击选中
        binding.llPosition.clickWithTrigger {
            // Reads layoutPosition at click time, not bind time, so the index stays current after
            // items shift.
            itemSelectClickCallback(this, holder.layoutPosition)
        }
        binding.llPosition.isSelected = item.selected
        binding.llPosition.isVisible2(item.showOpe)

        //点击编辑按钮
        binding.ivEdit.clickWithTrigger {
            itemEditCallback(item)
        }

        //点击查看图片
        binding.shadowLayout.clickWithTrigger {
            itemImageShowCallback(item)
        }

        //点击重试
        binding.tvErrorMsg.clickWithTrigger {
            retryCallback(this, item, holder.layoutPosition)
        }

        binding.executePendingBindings()
    }

    private fun bindPreviewImage(
        binding: PrintPreviewItemBinding,
        item: PageItem,
        resultPath: String?,
    ) {
        val recyclerViewHeight = rvPreview.measuredHeight
        // Height left after the shadow on both sides, e.g. 1200 − 2×20 = 1160.
        val maxHeight = (recyclerViewHeight - binding.shadowLayout.shadowLimit * 2).toInt()

        var realW = 0
        var realH = 0

        if (item.resultPath == null) {
            // With no result yet, the page's aligned print height is used as the width and its
            // aligned print width as the height.
            realW = pageAttr.alignedPrintHeight
            realH = pageAttr.alignedPrintWidth
        } else {
            BitmapFactory.decodeFile(item.resultPath, sizeOption)
            realW = sizeOption.outWidth
            realH = sizeOption.outHeight
        }
        val ratio = (1F * realH) / realW

        // Fit width first, then clamp height: at 870px wide and ratio 1.5, the height would be
        // 1305; with maxHeight 1160 it becomes 1160 and the width becomes 773.
        var targetW = maxWidth
        var targetH = (maxWidth * ratio).toInt()

        if (targetH > maxHeight) {
            targetH = maxHeight
            targetW = (maxHeight / ratio).toInt()
        }

        val lp = binding.clContainer.layoutParams
        lp.width = targetW
        lp.height = targetH
        binding.clContainer.layoutParams = lp

        // Posted again so shadowLayout has been measured with the new container size before the
        // inset is computed.
        binding.shadowLayout.post {
            updateEdgeDecoration(binding)
        }

        // Chooses the branch by the captured path, whereas sizing above reads item.resultPath when
        // the post runs.
        if (resultPath != null) {
            val imageLoader = Coil.imageLoader(binding.ivPreview.context)
            val request = ImageRequest.Builder(binding.ivPreview.context)
                .data(File(resultPath))
                .target(binding.ivPreview)
                .apply {
                    crossfade(true)
                    scale(Scale.FILL)
                }
                .build()
            imageLoader.enqueue(request)
        } else {
            val imageLoader = Coil.imageLoader(binding.ivPreview.context)
            val request = ImageRequest.Builder(binding.ivPreview.context)
                .data(emptyBgDrawable)
                .target(binding.ivPreview)
                .build()
            imageLoader.enqueue(request)
        }
    }

    private fun updateEdgeDecoration(binding: PrintPreviewItemBinding) {
        // Centers the card: with a 1080px screen and an 800px shadowLayout, the inset is 140 on
        // each side.
        val edgeInset =
            (ScreenUtils.getScreenWidth() - binding.shadowLayout.measuredWidth) / 2
        if (this@PrintPreviewRvAdapter.edgeInset != edgeInset) {
            this@PrintPreviewRvAdapter.edgeInset = edgeInset
            // Treats the decoration at index 0 as the one added here and replaces it only when the
            // inset changes.
            if (rvPreview.itemDecorationCount > 0)
                rvPreview.removeItemDecorationAt(0)
            rvPreview.addItemDecoration(
                LinearEdgeDecoration(edgeInset, edgeInset, 0)
            )
        }
    }
}
