/*
 * Shows each TaskBean as a row with "subject-name" text, for example "Math-Ch1", beside its task
 * type.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;

import java.util.List;

public class TaskManageAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public TaskManageAdapter(List<TaskBean> data) {
        super(R.layout.hw_task_manage_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        TextView tvSub = helper.getView(R.id.tv_task_sub);
        TextView tvType = helper.getView(R.id.tv_task_type);
        tvSub.setText(item.getSubject() + "-" + item.getTask_name());
        tvType.setText(item.getTask_type());
    }
}
