/*
 * Lists permissions that a parent can toggle. Each row shows the permission name, an allowed or
 * forbidden label and a switch reflecting the status, and the data list comes from the caller.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;
import com.dralatro.rbmanager.util.LogCat;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ParentPermissionAdapter extends BaseQuickAdapter<ParentPermissionResponse.Permission, BaseViewHolder> {

    public ParentPermissionAdapter(List data) {
        super(R.layout.parent_permission_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentPermissionResponse.Permission item) {
        LogCat.debug(TAG, "data = " + item);

        // Clicks are reported for the switch_status_copy view, while the switch itself is only set
        // from the data here.
        helper.addOnClickListener(R.id.switch_status_copy);

        TextView tvPermissionName = helper.getView(R.id.tv_permission_name);
        TextView tvPermissionType = helper.getView(R.id.tv_permission_status);
        SwitchButton sbPermissionStatus = helper.getView(R.id.sb_permission_status);

        tvPermissionName.setText(item.getPermission_name());
        // Status 1 means allowed and checks the switch; every other value shows forbidden and
        // unchecks it.
        if (item.getStatus() == 1) {
            tvPermissionType.setText("允许");
            sbPermissionStatus.setChecked(true);
        } else {
            tvPermissionType.setText("禁止");
            sbPermissionStatus.setChecked(false);
        }
    }
}
