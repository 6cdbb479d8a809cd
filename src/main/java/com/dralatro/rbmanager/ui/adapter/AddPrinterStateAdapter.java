/*
 * Renders the steps of the add-printer flow, each row showing the step name and a status marker
 * chosen from the entry's state type.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AddPrinterStateEntity;

import java.util.List;

/**
 * Describe: 添加打印机 流程list
 */

public class AddPrinterStateAdapter extends BaseQuickAdapter<AddPrinterStateEntity, BaseViewHolder> {
    public AddPrinterStateAdapter(List<AddPrinterStateEntity> data) {
        super(R.layout.add_printer_state_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPrinterStateEntity item) {

        TextView tvName = helper.getView(R.id.tv_state_name);
        ImageView ivFinish = helper.getView(R.id.iv_state_finished);
        ProgressBar pbExecuting = helper.getView(R.id.pb_excuting);
        RelativeLayout rlItem = helper.getView(R.id.rl_add_printer_state_item);

        // The label comes from the state object's stateName field.
        tvName.setText(item.getState().stateName);

        // 1: finished, 0: executing, otherwise: error
        if (item.getStateType() == 1) {
            // Each branch sets the icon, the spinner and the background explicitly, because a
            // recycled row may come from a step in another state.
            ivFinish.setVisibility(View.VISIBLE);
            ivFinish.setImageResource(R.drawable.icon_add_printer_state_finished);
            pbExecuting.setVisibility(View.GONE);
            // This is the only branch that clears the background, so a recycled row from an
            // executing or error step loses its shaped background here.
            rlItem.setBackgroundColor(Color.TRANSPARENT);
        } else if (item.getStateType() == 0) {
            ivFinish.setVisibility(View.GONE);
            pbExecuting.setVisibility(View.VISIBLE);
            rlItem.setBackgroundResource(R.drawable.shape_add_printer_state_item);
        } else {
            // Any other value, such as 2 or -1, falls into this branch: the error icon replaces
            // the spinner.
            ivFinish.setVisibility(View.VISIBLE);
            ivFinish.setImageResource(R.drawable.icon_add_printer_state_error);
            pbExecuting.setVisibility(View.GONE);
            rlItem.setBackgroundResource(R.drawable.shape_add_printer_state_item);
        }
    }
}
