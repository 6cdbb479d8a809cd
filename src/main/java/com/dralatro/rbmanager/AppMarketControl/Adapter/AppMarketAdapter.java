/*
 * Binds app entries to list rows in one of two modes, chosen by the constructor's type. Mode 1
 * shows an icon and a name, and registers the two buttons as child clicks that the host handles.
 * Any other mode shows the entry's status text and its handled date instead.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.DateUtil;

import java.util.List;

public class AppMarketAdapter extends BaseQuickAdapter<AppMarketModel.DataModel, BaseViewHolder> {
    /**
     * The single-argument constructor keeps this default, so it always builds the actionable rows
     * on its layout.
     */
    private int mType = 1;

    public AppMarketAdapter(List<AppMarketModel.DataModel> data) {
        super(R.layout.list_item_reqins_app_list1, data);
    }

    public AppMarketAdapter(List<AppMarketModel.DataModel> data, int layoutResId, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMarketModel.DataModel item) {
        if (mType == 1) {
            //当前能点击允许和忽略的
            ImageView appIcon = helper.getView(R.id.app_icon);
            Glide.with(mContext).load(item.getIcon()).into(appIcon);
            helper.setText(R.id.app_name, item.getApp_name()).addOnClickListener(R.id.btn_en_id).addOnClickListener(R.id.btn_disen_id);
        } else {
            ImageView appIcon1 = helper.getView(R.id.app_icon);
            Glide.with(mContext).load(item.getIcon()).into(appIcon1);
            helper.setText(R.id.app_name, item.getApp_name());
            if (item.getStatus() == 1) {
                //已允许
                helper.setText(R.id.tv_status_id, "已允许");
            } else if (item.getStatus() == 2) {
                //已拒绝
                helper.setText(R.id.tv_status_id, "已拒绝");
            } else {
                // Statuses other than 1 and 2 clear the text, so a recycled row never keeps an old
                // label.
                helper.setText(R.id.tv_status_id, "");
            }
            // The long literal makes the product a long, so a seconds value such as 1700000000
            // becomes 1700000000000 milliseconds without int overflow.
            helper.setText(R.id.handle_time_tv, DateUtil.getDateStr("yyyy-MM-dd", item.getHandle_time() * 1000L));
        }
    }
}
