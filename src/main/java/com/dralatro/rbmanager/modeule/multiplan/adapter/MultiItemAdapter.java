/*
 * Binds one function of a plan to a row by showing its function name; MultiPlanAdapter creates one
 * of these for each plan card and handles its item clicks.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;

import java.util.List;

public class MultiItemAdapter extends BaseQuickAdapter<MultiPlanResponse.PlanFunc, BaseViewHolder> {

    public MultiItemAdapter(List<MultiPlanResponse.PlanFunc> data) {
        super(R.layout.multi_plan_fun_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPlanResponse.PlanFunc item) {
        TextView nameTv = helper.getView(R.id.multi_func_name_tv);
        nameTv.setText(item.getFunc_name());
    }
}
