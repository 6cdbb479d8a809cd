/*
 * Binds each answer item to a list row showing an icon, the app name and a switch whose checked
 * state follows the status string. The row registers switch clicks as child clicks, so the
 * adapter's child click listener receives them.
 */
package com.dralatro.rbmanager.ui.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.mode.response.AnswerItemData
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton
import com.dralatro.rbmanager.util.GlideUtil

class DeskAnswerAdapter : BaseQuickAdapter<AnswerItemData, BaseViewHolder> {

    constructor(data: MutableList<AnswerItemData>): super(R.layout.layout_desk_answer_item,data){

    }

    override fun convert(baseViewHolder: BaseViewHolder, dataBean: AnswerItemData) {
        baseViewHolder.addOnClickListener(R.id.switch_button)
        val appIcon = baseViewHolder.getView<ImageView>(R.id.app_icon)
        // The icon is cleared when null; name and switch are always bound.
        dataBean.icon?.let {
            GlideUtil.load(mContext,it,appIcon,GlideUtil.getAppIconOptions())
        } ?: appIcon.setImageDrawable(null)
            baseViewHolder.setText(R.id.package_name,dataBean.app_name)
            val switchButton  = baseViewHolder.getView<StaticSwitchButton>(R.id.switch_button)
            // Only "0" and "1" change the switch; any other status leaves whatever state the
            // recycled view already had. The checked state is written only when it differs from
            // the current one.
            if (dataBean.status == "0"){
                if (switchButton.isChecked){
                    switchButton.isChecked = false
                }
            }else if (dataBean.status == "1"){
                if (!switchButton.isChecked){
                    switchButton.isChecked = true
                }
            }
    }

}
