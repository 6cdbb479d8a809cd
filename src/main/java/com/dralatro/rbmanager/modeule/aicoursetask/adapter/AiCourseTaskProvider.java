/*
 * Binds a type-0 task row. It registers four child views for the adapter's child click callback,
 * loads the task cover with Glide and shows the book name. It also fills a nested horizontal list
 * with only the weekdays named in the task's comma-separated week_day string. Chips are ordered by
 * day index 1 through 6, then 0.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SetTimeDayInfo;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseEntity;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.ui.adapter.SetTimeDayAdapter;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.ArrayList;

public class AiCourseTaskProvider extends BaseItemProvider<AiCourseEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.adapter_aicourse_task_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, AiCourseEntity data, int position) {

        // Clicks on any of these ids reach the owning adapter's child click listener, which has to
        // tell them apart by view id.
        helper.addOnClickListener(R.id.btn_ai_task_del, R.id.ai_task_item, R.id.ai_task_layout, R.id.click);

        ImageView coverImg = helper.getView(R.id.ai_task_cover_iv);
        TextView nameTx = helper.getView(R.id.ai_task_name_tv);

        Glide.with(mContext).load(data.getTask().getCover())
                .apply(GlideUtil.getScreenHisShotOptions(mContext))
                .into(coverImg);
        nameTx.setText(data.getTask().getBook_name());

        RecyclerView dayList = helper.getView(R.id.recyclerview);
        initDayAdapter(dayList, data.getTask());
    }

    private void initDayAdapter(RecyclerView dayList, AiCourseTaskResponse.Task task) {
        dayList.setHasFixedSize(true);
        // A new layout manager and adapter are installed on every bind, because this nested
        // RecyclerView is reused across different tasks.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayList.setLayoutManager(layoutManager);

        // Stays null when week_day is null or empty. Every day then stays unselected and the
        // nested list is empty.
        String [] week = null;
        if(task.getWeek_day() != null && !task.getWeek_day().isEmpty()) {
            week = task.getWeek_day().split(",");
        }

        ArrayList<SetTimeDayInfo> data = new ArrayList<>();
        // Maps display positions to day indices, so i=0 gives index 1 and i=5 gives index 6. The
        // last slot, i=6, takes DayArray[0] and index 0.
        for (int i = 0; i < 7; i++) {
            SetTimeDayInfo bean = new SetTimeDayInfo();
            final String day;
            if (i == 6) {
                day = Constant.DayArray[0];
                bean.setIndex(0);
            } else {
                day = Constant.DayArray[i + 1];
                bean.setIndex(i+1);
            }
            bean.setDay(day);
            bean.setSelect(false);

            if(week != null && week.length > 0) {
                for(int index = 0; index < week.length; index++) {
                    // Tokens are parsed as integers, so "1,3,5" selects indices 1, 3 and 5. A
                    // blank, space-padded or non-numeric token throws NumberFormatException.
                    if(Integer.valueOf(week[index]) == bean.getIndex()) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }
            // Only selected days are added, so the nested list shows the task's scheduled days
            // rather than all seven.
            if(bean.getSelect()) {
                data.add(bean);
            }
        }

        final SetTimeDayAdapter adapter = new SetTimeDayAdapter(data);
        dayList.setAdapter(adapter);
    }
}
