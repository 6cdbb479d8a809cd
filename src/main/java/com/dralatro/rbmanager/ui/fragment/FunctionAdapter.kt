/*
 * Binds each FunctionBean to one item_ai_desk_function tile by setting its label text and icon;
 * click handling is attached by the hosting fragment.
 */
package com.dralatro.rbmanager.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralatro.rbmanager.R

class FunctionAdapter(data: List<FunctionBean>) :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_ai_desk_function, data) {
    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        holder
            .setText(R.id.tv_function_name, item.functionName)
            .setImageResource(R.id.iv_function_icon, item.functionIcon)
    }
}
