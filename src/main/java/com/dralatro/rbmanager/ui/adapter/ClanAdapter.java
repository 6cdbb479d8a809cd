package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;

import java.util.List;

/**
 * The role grid of the role popup: one button per role, a tap reported as an item child click with the row's
 * position.
 */
public class ClanAdapter extends BaseQuickAdapter<GetRoleListResponse.DataModel, BaseViewHolder> {

    public ClanAdapter(List<GetRoleListResponse.DataModel> data) {
        super(R.layout.clan_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRoleListResponse.DataModel item) {
        helper.setText(R.id.tv_id, item.getRole_name());
        helper.addOnClickListener(R.id.sl_btn_id);
    }
}
