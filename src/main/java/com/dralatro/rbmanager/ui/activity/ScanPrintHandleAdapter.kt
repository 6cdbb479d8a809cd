/*
 * Shows each bitmap in the list as one pager page, setting it on iv_pic in
 * scan_print_handle_pic_item.
 */
package com.dralatro.rbmanager.ui.activity

import android.graphics.Bitmap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralatro.rbmanager.R

class ScanPrintHandleAdapter(val list : List<Bitmap>): BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.scan_print_handle_pic_item,list) {

    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        holder.setImageBitmap(R.id.iv_pic,item)
    }
}
