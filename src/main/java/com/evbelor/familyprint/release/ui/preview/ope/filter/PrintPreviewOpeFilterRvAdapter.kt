/*
 * Binds each filter option to a row: it shows the item's name in tvName and sets the view's
 * selected state from the item's select flag.
 */
package com.evbelor.familyprint.release.ui.preview.ope.filter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbelor.familyprint.release.model.data.PrintPreviewOpeFilterItem
import com.evbelor.hiprintsdk.R

class PrintPreviewOpeFilterRvAdapter :
    BaseQuickAdapter<PrintPreviewOpeFilterItem, BaseViewHolder>(R.layout.print_preview_ope_filter_item) {

    override fun convert(holder: BaseViewHolder, item: PrintPreviewOpeFilterItem) {
        holder.getView<TextView>(R.id.tvName).apply {
            text = item.name
            // Set from the flag every time a row binds, so notifyDataSetChanged in the popup
            // updates every row.
            isSelected = item.select
        }
    }
}
