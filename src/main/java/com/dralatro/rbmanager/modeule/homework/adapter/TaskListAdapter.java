/*
 * Binds TaskBean entries as chips that show the task name. An entry flagged as add replaces the
 * name with a custom label and always uses the plain style; other entries switch text colour and
 * background according to their selected flag. It shares its layout and view ids with the subject
 * chip adapter.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {


    public TaskListAdapter(List<TaskBean> data) {
        super(R.layout.task_subject_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        TextView textView = helper.getView(R.id.subject_item_id);
        LinearLayout linearLayout = helper.getView(R.id.subject_container);
        // Set first for every row; add rows overwrite it just below.
        textView.setText(item.getTask_name());
        LogCat.debug("TaskListAdapter","taskBean = " + item);
        // The add check comes first, so an add entry never shows the selected style, even when its
        // selected flag is set.
        if (item.isAdd()) {
            textView.setText("+ 自定义");
            textView.setTextColor(Color.parseColor("#000000"));
            linearLayout.setBackground(textView.getResources().getDrawable(R.drawable.task_subject_unpressed_shape));
        } else {
            // Only reads the flag; the change appears after the adapter rebinds this row.
            if (item.isSel()) {
                textView.setTextColor(Color.parseColor("#fe6f31"));
                linearLayout.setBackground(textView.getResources().getDrawable(R.drawable.task_subject_pressed_shape));
            } else {
                textView.setTextColor(Color.parseColor("#4d4e56"));
                linearLayout.setBackground(textView.getResources().getDrawable(R.drawable.task_subject_unpressed_shape));
            }
        }
    }
}
