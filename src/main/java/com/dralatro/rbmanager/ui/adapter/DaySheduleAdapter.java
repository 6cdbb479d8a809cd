/*
 * Binds lesson report rows, each with a one-character subject badge, the lesson name, a 直播 label
 * with the start date, and a status icon with margins chosen from lesson_status and is_absence.
 * setPosition then draws a timeline header with the start–end time range only on the first row of
 * each run of consecutive items with equal live_start. Lessons with the same start must therefore
 * sit next to each other in the data list. Times are expected as yyyy-MM-dd HH:mm:ss, and
 * unparseable ones show as empty text.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.DaySheduleResponse;
import com.dralatro.rbmanager.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Function:   课程报告-列表适配器
 */

public class DaySheduleAdapter extends BaseQuickAdapter<DaySheduleResponse.DataBean.DetailsBean, BaseViewHolder> {

    public DaySheduleAdapter() {
        super(R.layout.list_item_day_shedule_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaySheduleResponse.DataBean.DetailsBean item) {

        TextView subject = (TextView) helper.getView(R.id.subject);
        RelativeLayout content = (RelativeLayout) helper.getView(R.id.content);
        TextView btnLesson = (TextView) helper.getView(R.id.btn_lesson);
        View line = helper.getView(R.id.line);
        TextView courseTitle = (TextView) helper.getView(R.id.course_title);
        ImageView statusIcon = (ImageView) helper.getView(R.id.status_icon);
        ImageView attendIcon = (ImageView) helper.getView(R.id.attend_icon);

        // Both views are hidden first because rows are recycled; only an ended lesson with
        // attendance shows them again.
        line.setVisibility(View.GONE);
        btnLesson.setVisibility(View.GONE);

        // Backgrounds are reset on every bind so they never depend on the item a recycled row
        // showed before.
        content.setBackgroundResource(R.drawable.weekly_item_queke_background_shape);
        subject.setBackgroundResource(R.drawable.subject_background_shape);
        // This is the title's own params object, edited in place and reapplied after the branches.
        // If lesson_status is not 0, 1 or 2, the margins and status icon stay as the recycled view
        // last had them.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) courseTitle.getLayoutParams();

        // Margins are left 18dp, top 10dp, right 20dp and bottom 18dp, converted to pixels for the
        // screen density.
        if (item.getLesson_status() == 0) {
            //未开始
            layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(), 18), DensityUtil.dip2px(courseTitle.getContext(), 10), DensityUtil.dip2px(courseTitle.getContext(), 20), DensityUtil.dip2px(courseTitle.getContext(), 18));
            statusIcon.setBackgroundResource(R.drawable.status_not_start);
            statusIcon.setVisibility(View.VISIBLE);
            attendIcon.setVisibility(View.INVISIBLE);

        } else if (item.getLesson_status() == 1) {
            // 进行中
            layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(), 18), DensityUtil.dip2px(courseTitle.getContext(), 10), DensityUtil.dip2px(courseTitle.getContext(), 20), DensityUtil.dip2px(courseTitle.getContext(), 18));
            // A lesson in progress shows neither the status icon nor the attendance icon.
            statusIcon.setVisibility(View.INVISIBLE);
            attendIcon.setVisibility(View.INVISIBLE);

        } else if (item.getLesson_status() == 2) { //已结束情况下，由签到数据决定背景
            // An ended lesson always shows the end icon; its margins and extra controls depend on
            // is_absence.
            statusIcon.setBackgroundResource(R.drawable.status_end);
            statusIcon.setVisibility(View.VISIBLE);
            // With attendance the bottom margin is 0dp instead of 18dp, and this is the only case
            // that reveals the divider line and the lesson button.
            if (item.getIs_absence() == 0) {
                //已签到
                layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(), 18), DensityUtil.dip2px(courseTitle.getContext(), 10), DensityUtil.dip2px(courseTitle.getContext(), 20), DensityUtil.dip2px(courseTitle.getContext(), 0));
                line.setVisibility(View.VISIBLE);
                btnLesson.setVisibility(View.VISIBLE);

                attendIcon.setBackgroundResource(R.drawable.attend_icon);
                attendIcon.setVisibility(View.GONE);

            } else if (item.getIs_absence() == 1) {
                //旷课
                layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(), 18), DensityUtil.dip2px(courseTitle.getContext(), 10), DensityUtil.dip2px(courseTitle.getContext(), 20), DensityUtil.dip2px(courseTitle.getContext(), 18));

                // An absent lesson keeps the 18dp bottom margin and leaves the divider and lesson
                // button hidden.
                attendIcon.setBackgroundResource(R.drawable.attend_not_icon);
                attendIcon.setVisibility(View.GONE);
            }
        }
        // Reassigning the params makes the view lay out again with the changed margins.
        courseTitle.setLayoutParams(layoutParams);
        // The badge shows only the first character of the subject name.
        subject.setText(getSubjectStringBySubjectName(item.getSubject_name()));//科目
        helper.setText(R.id.lesson_name, item.getLesson_name());//课程名称
        // Gives 直播  |  followed by the start date in yyyy年MM月dd日 form, or nothing after the
        // separator when the start cannot be parsed.
        helper.setText(R.id.course_title, "直播" + "  |  " + getDateString(item.getLive_start()));//上课日期

        //根据前后条目的开始时间调整时间轴
        setPosition(helper,helper.getLayoutPosition());
        // Clicks on the lesson button are reported through the adapter's item-child click
        // listener, not as whole-row clicks.
        helper.addOnClickListener(R.id.btn_lesson);
    }

    /**
     * Compares the item's live_start with its neighbours in getData(). Position 0 always shows the
     * header and gives the timeline line a 15dp top margin. Any later row shows the header only
     * when its start differs from the previous row's, with a 0dp top margin. For starts A, A, B
     * the rows show header, no header, header. The current item's live_start must be non-null,
     * since equals is called on it.
     */
    private void setPosition(BaseViewHolder helper, int position) {
        View line = helper.getView(R.id.v_line);//头部的line
        RelativeLayout title = (RelativeLayout) helper.getView(R.id.rl_title);//时间布局
        TextView date = (TextView) helper.getView(R.id.txt_date_time);//title显示的时间段
        // The position comes from getLayoutPosition, and it is used directly as an index into
        // getData().
        DaySheduleResponse.DataBean.DetailsBean current = (DaySheduleResponse.DataBean.DetailsBean) getData().get(position);
        // The line's params are edited in place; the 26dp left margin is the same in every branch,
        // and only the top margin and alignment rules change.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        if(position == 0){
            //第一个，判断列表请求到的数据个数与第二个的时间是否相同
            if(getData().size()>= 2){
                if(!current.getLive_start().equals(((DaySheduleResponse.DataBean.DetailsBean) getData().get(position + 1)).getLive_start())){
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),15),0,0);
                }else{
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),15),0,0);
                }
            }else{
                layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),15),0,0);
            }
            // With the header visible, the line runs from the top of rl_title to the bottom of
            // txt_date_title, spanning the header.
            title.setVisibility(View.VISIBLE);
            date.setText(getTimeString(current.getLive_start()) + " - " +getTimeString(current.getLive_end()));
            layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
        }else if(position < getData().size()-1){//不是第一个

            // For a middle row, a start equal to the previous row's means the row continues a
            // group. The header is hidden and the line aligns only with txt_date_title.
            if(current.getLive_start().equals(((DaySheduleResponse.DataBean.DetailsBean) getData().get(position - 1)).getLive_start())){//和上一个日期相同
                date.setText(getTimeString(current.getLive_start()) + " - " + getTimeString(current.getLive_end()));
                if(current.getLive_start().equals(((DaySheduleResponse.DataBean.DetailsBean) getData().get(position + 1)).getLive_start())){//下一个日期也相同，和下一个比较
                    title.setVisibility(View.GONE);
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.txt_date_title);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
                }else{
                    title.setVisibility(View.GONE);
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.txt_date_title);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
                }
            }else{
                //和上一个不相同，判断和下一个是否相同
                if(current.getLive_start().equals(((DaySheduleResponse.DataBean.DetailsBean) getData().get(position + 1)).getLive_start())){
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                }else{
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                }
                // A start that differs from the previous row's opens a new group, so this row
                // shows the header with its own time range.
                title.setVisibility(View.VISIBLE);
                date.setText(getTimeString(current.getLive_start()) + " - " +getTimeString(current.getLive_end()));
                layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
            }
        }else{//最后一条，和上一个比较
            // The last row has only a previous neighbour, so equality with that row alone decides
            // whether the header is shown.
            if(!current.getLive_start().equals(((DaySheduleResponse.DataBean.DetailsBean) getData().get(position - 1)).getLive_start())){
                    title.setVisibility(View.VISIBLE);
                    date.setText(getTimeString(current.getLive_start()) + " - " +getTimeString(current.getLive_end()));
                    layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_title);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
            }else{
                title.setVisibility(View.GONE);
                date.setText(getTimeString(current.getLive_start()) + " - " +getTimeString(current.getLive_end()));
                layoutParams.setMargins(DensityUtil.dip2px(line.getContext(),26),DensityUtil.dip2px(line.getContext(),0),0,0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP,R.id.txt_date_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_title);
            }
        }
        // Reapplies the params so the new top margin and alignment rules take effect.
        line.setLayoutParams(layoutParams);
    }

    /**
     * Returns the first character of the subject name, so 数学 gives 数; a null or empty name gives
     * an empty string.
     */
    private String getSubjectStringBySubjectName(String subjectName) {
        String result = "";
        if(!TextUtils.isEmpty(subjectName)){
            result = subjectName.substring(0,1);
        }
        return result;
    }

    private String getSubjectString(int subjectId) {
        String subject = "";
        switch (subjectId) {
            case 1:
                subject = "语文";
                break;
            case 2:
                subject = "数学";
                break;
            case 3:
                subject = "英语";
                break;
            case 4:
                subject = "物理";
                break;
            case 5:
                subject = "化学";
                break;
            case 6:
                subject = "生物";
                break;
            case 7:
                subject = "政治";
                break;
            case 8:
                subject = "历史";
                break;
            case 9:
                subject = "地理";
                break;
            case 10:
                subject = "科学";
                break;
            case 11:
                subject = "综合";
                break;
            case 12:
                subject = "家庭教育";
                break;
        }
        return subject;
    }


    /**
     * Parses yyyy-MM-dd HH:mm:ss and reformats the date as yyyy年MM月dd日. Any exception, including
     * one from a null or malformed input, is printed and an empty string is returned.
     */
    private String getDateString(String time) {
        String date = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(time);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
            date = simpleDateFormat1.format(parse);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses the same way as getDateString but keeps only hour and minute in 24-hour HH:mm form,
     * which is what the header's start–end range uses.
     */
    private String getTimeString(String time) {
        String date = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(time);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
            date = simpleDateFormat1.format(parse);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

}
