/*
 * Abstract adapter for plan cards. Each card shows the plan name, routes its delete and send
 * buttons to the child-click listener, and fills a nested two-column grid with the functions
 * parsed from the plan by analysisPlan. A tap on a function in that grid is passed to onFuncItem,
 * which subclasses implement.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPlanResponse;

import java.util.List;

public abstract class MultiPlanAdapter extends BaseQuickAdapter<MultiPlanResponse.Plan, BaseViewHolder> {
    private static final String TAG = "MultiPlanAdapter";

    public MultiPlanAdapter(List<MultiPlanResponse.Plan> data) {
        super(R.layout.multi_plan_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiPlanResponse.Plan plan) {
        baseViewHolder.addOnClickListener(R.id.btn_multi_plan_del).addOnClickListener(R.id.btn_multi_plan_send);
        baseViewHolder.setText(R.id.plan_name_tv, plan.getPlan_name());
        RecyclerView rv = baseViewHolder.getView(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new two-column grid manager and a new item adapter are set on every bind, replacing
        // whatever the recycled card showed before.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<MultiPlanResponse.PlanFunc> list = plan.analysisPlan();
        MultiItemAdapter itemAdapter = new MultiItemAdapter(list);
        rv.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiPlanResponse.PlanFunc item = (MultiPlanResponse.PlanFunc) adapter.getData().get(position);
                onFuncItem(item);
            }
        });
    }

    /**
     * Receives the PlanFunc tapped inside a card's grid, looked up by position in that nested
     * adapter's data.
     */
    public abstract void onFuncItem(MultiPlanResponse.PlanFunc item);
}
