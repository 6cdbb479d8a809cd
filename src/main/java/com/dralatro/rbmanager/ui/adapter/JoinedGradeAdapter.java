/*
 * Lists the user's joined courses. Each row has a grade icon that cycles by row position, the
 * grade name with a semester suffix, and an expiry date. Clicks on R.id.root are registered as
 * child clicks for the base adapter's listener.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.MyCourseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class JoinedGradeAdapter extends BaseQuickAdapter<MyCourseInfo,BaseViewHolder> {

    /**
     * Nine icons. Rows reuse them in order, wrapping with the modulo below.
     */
    private int[] iconResIds = {R.drawable.grade_icon_0, R.drawable.grade_icon_1, R.drawable.grade_icon_2,R.drawable.grade_icon_3,R.drawable.grade_icon_4,R.drawable.grade_icon_5,R.drawable.grade_icon_6,R.drawable.grade_icon_7,R.drawable.grade_icon_8};

    public JoinedGradeAdapter(ArrayList<MyCourseInfo> data) {
        super(R.layout.list_item_joined_grade_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseInfo item) {
        helper.addOnClickListener(R.id.root);
        View view = helper.getView(R.id.line);
        int position = helper.getLayoutPosition();
        // The line view is visible only on the first row.
        if (position == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        // For example, position 10 gives 10 % 9 = 1, which uses grade_icon_1.
        int index = position % iconResIds.length;
        helper.setBackgroundRes(R.id.grade_icon, iconResIds[index]);
        // Semester 1 and semester 2 each append their own suffix. Any other value leaves the name
        // view untouched.
        if (item.getSemester() == 1) {
            helper.setText(R.id.grade_name, item.getGrade_name() + "上");
        } else if (item.getSemester() == 2) {
            helper.setText(R.id.grade_name, item.getGrade_name() + "下");
        }
        // course_end is in seconds. Multiplying by 1000L gives milliseconds as a long, so large
        // values do not overflow int. The date is formatted in the default time zone.
        helper.setText(R.id.course_end, "到期时间：" + new SimpleDateFormat("yyyy-MM-dd").format(item.getCourse_end() * 1000L));

    }
}
