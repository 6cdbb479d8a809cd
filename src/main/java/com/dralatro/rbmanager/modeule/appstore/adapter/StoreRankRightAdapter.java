/*
 * Binds ranked store items to rows inflated from store_rank_right_quick_layout. The base adapter
 * calls convert once per row with that row's holder and item. convert loads the logo through
 * GlideUtil with the store image options, then fills in the app name and the download count.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreRankResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class StoreRankRightAdapter extends BaseQuickAdapter<StoreRankResponse.Item, BaseViewHolder> {

    public StoreRankRightAdapter(List<StoreRankResponse.Item> listTaskReponseList ) {
        super(R.layout.store_rank_right_quick_layout, listTaskReponseList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, StoreRankResponse.Item item) {
        ImageView imgTaskLogo = viewHolder.getView(R.id.iv_icon_id);
        TextView tvTaskName = viewHolder.getView(R.id.tv_appname_id);
        TextView tvTaskDltimes = viewHolder.getView(R.id.tv_dltimes_id);

        GlideUtil.load(mContext, item.getLogo(), imgTaskLogo, GlideUtil.getStoreOptions(mContext));
        tvTaskName.setText(item.getAppName());
        // The count is joined to a fixed suffix, so a count of 12 shows as "12次下载".
        tvTaskDltimes.setText(item.getDownCount() + "次下载");
    }

}
