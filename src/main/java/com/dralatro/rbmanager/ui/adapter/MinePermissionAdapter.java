/*
 * Shows the current user's permissions read-only, one row per permission with its name and a
 * status label.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;

import java.util.List;

//我的权限
public class MinePermissionAdapter extends BaseQuickAdapter<ParentPermissionResponse.Permission,BaseViewHolder> {

    public MinePermissionAdapter( List<ParentPermissionResponse.Permission> data) {
        super(R.layout.mine_permission_adapter_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentPermissionResponse.Permission item) {
        TextView  tvPermissionName = helper.getView(R.id.tv_permission_name);
        TextView  tvPermissionType = helper.getView(R.id.tv_permission_status);
        tvPermissionName.setText(item.getPermission_name());
        // Only status 1 counts as allowed; any other value, including 0 or an unknown code, shows
        // the forbidden label.
        if (item.getStatus()==1){
            tvPermissionType.setText("允许");
        }else {
            tvPermissionType.setText("禁止");
        }

    }
}
