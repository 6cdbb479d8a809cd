/*
 * Turns a list of named, selectable style choices into recycler rows, each wrapping a value of
 * type T. A data binding is attached once per holder when it is created. convert then writes the
 * item's name and selection flag onto the row's text. selectedData returns the wrapped value of
 * the first selected item, or null when none is selected.
 */
package com.evbelor.familyprint.release.ui.preview.ope.style

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbelor.hiprintsdk.R
import com.evbelor.hiprintsdk.databinding.PrintPreviewOpeStyleItemBinding

class PrintPreviewOpeStyleRvAdapter<T> :
    BaseQuickAdapter<PrintPreviewOpeStyleRvAdapter.Item<T>, BaseViewHolder>(R.layout.print_preview_ope_style_item) {

    /**
     * Selection is not exclusive here, so callers must clear the other items' flags themselves.
     */
    data class Item<T>(
        val data: T,
        val name: String,
        var isSelected: Boolean
    ) {
        fun getData2() = data
    }

    override fun convert(holder: BaseViewHolder, item: Item<T>) {
        DataBindingUtil.getBinding<PrintPreviewOpeStyleItemBinding>(holder.itemView)
            ?.apply {
                styleText.text = item.name
                styleText.isSelected = item.isSelected
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            // Attaching the binding here lets getBinding in convert find it.
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        }

    val selectedData get() = this.data.find { it.isSelected }?.getData2()

}
