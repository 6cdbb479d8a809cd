/*
 * Binds the plan row, view type 2, of the homework list. It fills a nested two-column grid with
 * the entity's plans, passes a tapped plan to the abstract onItemPlanClick, and labels the row
 * with the first plan's date. The label reads as today when that date equals the current
 * yyyy-MM-dd date.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HomeWorkEntity;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public abstract class HwItemProvider extends BaseItemProvider<HomeWorkEntity, BaseViewHolder> {

    private final static String TAG = "HwItemProvider";

    private Context mContext;
    /**
     * Holds only the RecyclerView and layout manager of the row bound most recently, because
     * convert overwrites them on every bind.
     */
    private RecyclerView mRecyclerView;
    private GridLayoutManager manager;

    public HwItemProvider(Context context) {
        mContext = context;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.hw_item_adapter_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeWorkEntity data, int position) {


        mRecyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
        // A new layout manager and adapter are attached on each bind, so a recycled row always
        // shows the current entity's plans.
        manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);

        List<PlanListResponse.PlanBean> planBeans = data.getPlan_list();
        LogCat.debug(TAG,"planBeans= " + (planBeans == null ? 0 : planBeans.size()));
        HwListItemAdapter adapter = new HwListItemAdapter(planBeans);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here is the index inside the nested grid, not the outer list
                // position, so the plan is read from the inner adapter's data.
                PlanListResponse.PlanBean planBean = (PlanListResponse.PlanBean) adapter.getData().get(position);
                onItemPlanClick(planBean);

            }
        });
        TextView tip = (TextView) helper.getView(R.id.plan_date);
        // An empty or null plan list clears the date label, so a recycled row shows no stale date.
        if (data.getPlan_list() != null && data.getPlan_list().size() > 0 ){
            String today_date = DateUtil.getCurrentDate("yyyy-MM-dd");
            // Only the first plan's date labels the row.
            String plan_date = data.getPlan_list().get(0).getPlan_date();
            if (today_date.equalsIgnoreCase(plan_date)){
                tip.setText("今天");
            }else {
                tip.setText(plan_date);
            }
        }else {
            tip.setText("");
        }

    }

    public abstract void onItemPlanClick(PlanListResponse.PlanBean planBean);
}
