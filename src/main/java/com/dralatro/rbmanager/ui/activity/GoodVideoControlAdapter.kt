/*
 * Binds each control item into a row of item_good_video_control: the label name and the
 * description go into the two text views. The switch is registered for child clicks, so the
 * activity's listener receives them. The switch is checked only when status equals 1; any other
 * value shows it off.
 */
package com.dralatro.rbmanager.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton

class GoodVideoControlAdapter(data: MutableList<GoodVideoControlItemData>) :
    BaseQuickAdapter<GoodVideoControlItemData, BaseViewHolder>(
        R.layout.item_good_video_control,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: GoodVideoControlItemData) {
        helper.setText(R.id.tv_contrl_name,item.label_name)
        helper.setText(R.id.tv_contrl_desc,item.desc)
        helper.addOnClickListener(R.id.sb_video_contrl)
        (helper.getView<View>(R.id.sb_video_contrl) as StaticSwitchButton).isChecked = item.status==1
    }
}
