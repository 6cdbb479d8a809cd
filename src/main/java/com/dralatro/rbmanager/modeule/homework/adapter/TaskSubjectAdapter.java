/*
 * Binds each subject from a task list response as a chip whose text is the subject name. Its text
 * colour and background come from the item's selected flag.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;

import java.util.List;

public class TaskSubjectAdapter extends BaseQuickAdapter<TaskListResponse.TaskListBean, BaseViewHolder> {

    public TaskSubjectAdapter(List<TaskListResponse.TaskListBean> data) {
        super(R.layout.task_subject_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListResponse.TaskListBean item) {
        TextView textView = helper.getView(R.id.subject_item_id);
        LinearLayout linearLayout = helper.getView(R.id.subject_container);
        textView.setText(item.getSubject());
        // convert only reads the selected flag, so selection must be changed on the item and the
        // row rebound, for example through notifyDataSetChanged, before the pressed style appears.
        if (item.isSel()) {
            textView.setTextColor(Color.parseColor("#fe6f31"));
            linearLayout.setBackground(textView.getResources().getDrawable(R.drawable.task_subject_pressed_shape));
        } else {
            textView.setTextColor(Color.parseColor("#4d4e56"));
            linearLayout.setBackground(textView.getResources().getDrawable(R.drawable.task_subject_unpressed_shape));
        }
    }
}
