/*
 * Lists frames as preview thumbnails and passes taps on a thumbnail to the callback given at
 * construction. Each holder gets a data binding when created. convert loads the frame's result
 * file into the image, scaled to fill, and sets the click handler.
 */
package com.evbelor.familyprint.release.ui.preview.process

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import coil.load
import coil.size.Scale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbelor.familyprint.release.print.process.attr.FrameItem
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewProcessItemBinding
import com.evbelor.lib.mvvm.ext.clickWithTrigger
import java.io.File

class PrintPreviewProcessRvAdapter(val itemClick: (FrameItem) -> Unit) :
    BaseQuickAdapter<FrameItem, BaseViewHolder>(R.layout.print_preview_process_item) {

    override fun convert(holder: BaseViewHolder, item: FrameItem) {
        DataBindingUtil.getBinding<PrintPreviewProcessItemBinding>(holder.itemView)?.apply {
            // A frame with no result skips loading, which leaves whatever image the view already
            // holds.
            item.result?.let {
                previewImage.load(File(it.resultPath)) {
                    scale(Scale.FILL)
                }
            }
            // The listener is set again on each bind, so a recycled row reports its current item.
            previewImage.clickWithTrigger { itemClick(item) }
            // Applies pending binding changes now instead of at the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        }


}
