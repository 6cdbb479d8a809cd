/*
 * Lists subjects as chips. The selected chip gets white text on the pressed background and the
 * others get dark text on the unpressed one.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.SubjectBean;

import java.util.List;

public class SubjectSelectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    public SubjectSelectAdapter(List<SubjectBean> data) {
        super(R.layout.ai_subject_select_item_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        // Despite its name, this view shows the subject name.
        TextView dateTv = helper.getView(R.id.tv_subject);
        LinearLayout linearLayout = helper.getView(R.id.subject_container);
        String name = item.getSubjectName();
        dateTv.setText(name);
        // Both branches set color and background, so a reused row never keeps the other state's
        // look.
        if (item.isSelect()) {
            dateTv.setTextColor(Color.parseColor("#FFFFFF"));
            // Gets the drawable through the text view's Resources because the adapter holds no
            // context field of its own here.
            linearLayout.setBackground(dateTv.getResources().getDrawable(R.drawable.ai_subject_pressed_shape));
        }else{
            dateTv.setTextColor(Color.parseColor("#302936"));
            linearLayout.setBackground(dateTv.getResources().getDrawable(R.drawable.ai_subject_unpressed_shape));
        }
    }

}
