/*
 * Binds each selectable function row. It shows the function name, a checked or unchecked image
 * from the item's flag, and a description and action label chosen by the function id. Clicks on
 * the row, the check image and the action label all go to the adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiFuncResponse;

import java.util.List;

public class MultiFuncAdapter extends BaseQuickAdapter<MultiFuncResponse.Func, BaseViewHolder> {

    public MultiFuncAdapter(List<MultiFuncResponse.Func> data) {
        super(R.layout.multi_func_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiFuncResponse.Func item) {
        helper.addOnClickListener(R.id.multi_func_item).addOnClickListener(R.id.multi_func_checked_iv).addOnClickListener(R.id.multi_func_detail);
        TextView nameTv = helper.getView(R.id.multi_func_name_tv);
        nameTv.setText(item.getFunc_name());
        ImageView imageView = helper.getView(R.id.multi_func_checked_iv);
        // The image is set in both branches so a recycled row never shows the previous item's
        // check state.
        if (item.isChecked()) {
            imageView.setImageResource(R.drawable.multi_func_checked);
        } else {
            imageView.setImageResource(R.drawable.multi_func_unchecked);
        }
        TextView descTv = helper.getView(R.id.multi_func_desc_tv);
        TextView detailTv = helper.getView(R.id.multi_func_detail);
        // Only remote_install and remote_uninstall get their own description and the edit-style
        // label. Any other id gets the default description and the view-style label.
        switch (item.getFunc_id()) {
            case "remote_install":
                descTv.setText("下载安装列表内的应用");
                detailTv.setText("编辑");
                break;
            case "remote_uninstall":
                descTv.setText("卸载列表内的应用");
                detailTv.setText("编辑");
                break;
            default:
                descTv.setText("复制当前样机的管控内容");
                detailTv.setText("查看");
                break;
        }
    }
}
