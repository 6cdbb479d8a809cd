/*
 * Lays out a weekly timeline of lessons, styling each row by attendance and then joining it to its
 * neighbours by comparing live_start values. convert sets the backgrounds, labels, lesson button
 * and course-title margins. It then calls setPosition with the row's layout position, which
 * indexes back into getData() to decide whether the date title shows and where the vertical line
 * is anchored. Consecutive lessons with equal live_start form one group whose opening row carries
 * the visible date title. Taps on the lesson button are reported through the base adapter's
 * child-click mechanism.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.WeeklyReportResponse;
import com.dralatro.rbmanager.ui.widget.LeanTextView;
import com.dralatro.rbmanager.util.DensityUtil;

import java.util.List;

public class WeeklyReportAdapter extends BaseQuickAdapter<WeeklyReportResponse.DataBean.LessonListBean,BaseViewHolder> {

    public WeeklyReportAdapter(List<WeeklyReportResponse.DataBean.LessonListBean> data) {
        super(R.layout.list_item_weekly_report,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyReportResponse.DataBean.LessonListBean item) {
        TextView subject = helper.getView(R.id.subject);
        RelativeLayout content = helper.getView(R.id.content);
        TextView btn_lesson = helper.getView(R.id.btn_lesson);
        TextView courseTitle = helper.getView(R.id.course_title);
        View iconBg = helper.getView(R.id.report_icon_bg);
        LeanTextView iconText = helper.getView(R.id.report_icon);
        iconText.setmDegrees(45);
        // The title's existing params are edited in place and reassigned below, so the chosen
        // margins take effect on each bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) courseTitle.getLayoutParams();

        // Attendance 0 hides the lesson button and uses the queke styling with an 18 dp bottom
        // margin. Attendance 1 shows the button and uses the shangke styling with a 10 dp bottom
        // margin. Left 18, top 10 and right 20 dp are the same in both. Any other value sets none
        // of these and keeps the reused row's state.
        if (item.getAttendance() == 0){
            //缺课
            layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(),18),DensityUtil.dip2px(courseTitle.getContext(),10),DensityUtil.dip2px(courseTitle.getContext(),20),DensityUtil.dip2px(courseTitle.getContext(),18));
            btn_lesson.setVisibility(View.GONE);
            subject.setBackgroundResource(R.drawable.subject_queke_background_shape);
            content.setBackgroundResource(R.drawable.weekly_item_queke_background_shape);
            iconBg.setBackgroundResource(R.drawable.report_icon_queke_background_shape);
            iconText.setText(R.string.study_stat_lesson_queke);
        }else if (item.getAttendance() == 1){
            //上课
            layoutParams.setMargins(DensityUtil.dip2px(courseTitle.getContext(),18),DensityUtil.dip2px(courseTitle.getContext(),10),DensityUtil.dip2px(courseTitle.getContext(),20),DensityUtil.dip2px(courseTitle.getContext(),10));
            btn_lesson.setVisibility(View.VISIBLE);
            subject.setBackgroundResource(R.drawable.subject_shangke_background_shape);
            content.setBackgroundResource(R.drawable.weekly_item_shangke_background_shape);
            iconBg.setBackgroundResource(R.drawable.report_icon_shangke_background_shape);
            iconText.setText(R.string.study_stat_lesson_daoke);
        }
        // Reassigning the params makes the view lay out again with the margins chosen above.
        courseTitle.setLayoutParams(layoutParams);
        subject.setText(item.getSubject_name());
        helper.setText(R.id.lesson_name,item.getLesson_name());
        // The title line joins the teacher and the course title with a full-width colon.
        helper.setText(R.id.course_title,item.getTeacher() + "：" + item.getCourse_title());
        // The layout position is used as an index into getData(), so setPosition relies on layout
        // positions matching data indices.
        setPosition(helper,helper.getLayoutPosition());
        helper.addOnClickListener(R.id.btn_lesson);
    }

    /**
     * Decides from the neighbouring items' live_start whether this row opens a date group. An
     * opening row shows rl_title with the date and anchors v_line from the top of rl_title, while
     * a continuing row hides rl_title and anchors v_line to txt_date_title alone. For example,
     * with live_start values A, A, B: row 0 opens group A, row 1 equals the row before so its
     * title hides, and row 2 differs from row 1 so it shows B. The line's left margin is 26 dp in
     * every case.
     */
    private void setPosition(BaseViewHolder helper, int position) {
        View v_line = helper.getView(R.id.v_line);
        RelativeLayout rlTitle = helper.getView(R.id.rl_title);
        TextView txtDateTime = helper.getView(R.id.txt_date_time);
        WeeklyReportResponse.DataBean.LessonListBean item = getData().get(position);
        // Edited in place and reassigned at the end. Both ALIGN_TOP and ALIGN_BOTTOM are set in
        // every branch, so addRule overwrites whatever anchors a reused holder had.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_line.getLayoutParams();
        // The first row always opens a group and gets a 15 dp top margin, whereas all later rows
        // pass 0 dp.
        if (position == 0){
            if (getData().size() >=2){
                if (!item.getLive_start().equals(getData().get(position + 1).getLive_start())){
                    layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),15),0,0);
                }else{
                    layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),15),0,0);
                }
            }else{
                layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),15),0,0);
            }
            rlTitle.setVisibility(View.VISIBLE);
            txtDateTime.setText(item.getLive_start());
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
        }else if (position < getData().size() - 1){
            // A row equal to its predecessor continues a group and hides its title, whether or not
            // the next row also matches.
            if (item.getLive_start().equals(getData().get(position - 1).getLive_start())){
                if (item.getLive_start().equals(getData().get(position + 1).getLive_start())){
                    //并列中间
                    rlTitle.setVisibility(View.GONE);
                    layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
                }else{
                    //并列最后
                    rlTitle.setVisibility(View.GONE);
                    layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
                }
                txtDateTime.setText(item.getLive_start());
            }else if (item.getLive_start().equals(getData().get(position + 1).getLive_start())){
                //第一个
                layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                // A row that differs from its predecessor opens a new group; whether the next row
                // matches does not change the result.
                rlTitle.setVisibility(View.VISIBLE);
                txtDateTime.setText(item.getLive_start());
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }else {
                //正常显示
                layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                rlTitle.setVisibility(View.VISIBLE);
                txtDateTime.setText(item.getLive_start());
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }
        } else{
            // The last row has no successor, so only its predecessor decides: a different
            // live_start shows the title and an equal one hides it.
            if (!item.getLive_start().equals(getData().get(position - 1).getLive_start())) {
                rlTitle.setVisibility(View.VISIBLE);
                txtDateTime.setText(item.getLive_start());
                layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }else{
                rlTitle.setVisibility(View.GONE);
                txtDateTime.setText(item.getLive_start());
                layoutParams.setMargins(DensityUtil.dip2px(v_line.getContext(),26),DensityUtil.dip2px(v_line.getContext(),0),0,0);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_title);
            }
        }
        // Reassigning applies the new margins and anchor rules to v_line.
        v_line.setLayoutParams(layoutParams);
    }

    //课程类型：1-语文, 2-数学, 3-英语, 4-物理, 5-化学, 6-生物, 7-政治, 8-历史, 9-地理, 10-科学, 11-综合, 12-家庭教育
    private String getSubjectString(int id){
        // Ids not listed in the switch fall through and return this initial value unchanged.
        String subject = "";
        switch (id){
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
}
