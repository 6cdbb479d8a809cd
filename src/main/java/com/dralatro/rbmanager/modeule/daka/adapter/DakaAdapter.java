/*
 * Binds each DakaInfo to one list row, showing its title and choosing the icon background by
 * isGoal.
 */
package com.dralatro.rbmanager.modeule.daka.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaInfo;

public class DakaAdapter extends BaseQuickAdapter<DakaInfo, BaseViewHolder> {
    public DakaAdapter() {
        super(R.layout.daka_list_item_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, DakaInfo item) {

        helper.setText(R.id.text, item.title);
        // The background is set in both branches, so a recycled row never keeps the previous
        // item's icon.
        if (item.isGoal) {
            helper.setBackgroundRes(R.id.icon, R.drawable.daka_had_goal);
        } else {
            helper.setBackgroundRes(R.id.icon, R.drawable.daka_not_goal);
        }
    }
}
