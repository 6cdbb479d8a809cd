/*
 * Shows plan list homework cards: subject, content, a colored status badge, a submitted icon,
 * suggested time and source. Each status code picks a badge label, text color and background. Taps
 * on the card go through the base adapter's child click listener.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.NewPlanListResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<NewPlanListResponse.DataBean.HomeworkBean, BaseViewHolder> {
    private static final String TAG = "PasswordRecordListAdapter";

    public PlanListAdapter(List<NewPlanListResponse.DataBean.HomeworkBean> data) {
        super(R.layout.ai_plan_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPlanListResponse.DataBean.HomeworkBean item) {
        // The whole card is a child click target for the host's child click listener.
        helper.addOnClickListener(R.id.cardView);
        TextView subjectTextView = (TextView) helper.getView(R.id.tv_subject);
        TextView contentTextView = (TextView) helper.getView(R.id.tv_content);
        TextView status_subject = (TextView) helper.getView(R.id.tv_status);
        ImageView iv_submited = (ImageView) helper.getView(R.id.iv_submited);
        TextView suggestTimeTextView = (TextView) helper.getView(R.id.tv_duration);
        TextView sourceTextView = (TextView) helper.getView(R.id.tv_source);
        String subjectName=getSubjectName(item.getSubject());
        subjectTextView.setText(subjectName);
        contentTextView.setText(item.getContent());
        // The label comes from getStatusString. The switch below picks colors with the same
        // groups: 1 is in progress, 2 and 3 are finished, and 0 or any other code is not started.
        status_subject.setText(getStatusString(item.getStatus()));
        int backgroundResId=R.drawable.ai_plan_list_not_start;
        int textColorId=R.color.ai_plan_list_status_not_start_color;
        switch (item.getStatus()) {
            case 1:
                backgroundResId=R.drawable.ai_plan_list_doing;
                textColorId=R.color.ai_plan_list_status_doing_color;
                break;
            case 2:
            case 3:
                backgroundResId=R.drawable.ai_plan_list_finish;
                textColorId=R.color.ai_plan_list_status_finish_color;
                break;
            case 0:
            default:
                backgroundResId=R.drawable.ai_plan_list_not_start;
                textColorId=R.color.ai_plan_list_status_not_start_color;
                break;
        }
        status_subject.setTextColor(UIUtils.getColor(textColorId));
        status_subject.setBackgroundResource(backgroundResId);
        // Only status 3 shows the submitted icon. Status 2 shares the finished badge but hides the
        // icon, for example.
        if (item.getStatus() == 3) {
            iv_submited.setVisibility(View.VISIBLE);
        }else{
            iv_submited.setVisibility(View.GONE);
        }
        String suggestDuration = getSuggestDurationString(item.getSuggest_duration());
        suggestTimeTextView.setText("建议用时: " + suggestDuration);
        // Source 0 and 1 each get their own label. Any other value shows the prefix with nothing
        // after it.
        sourceTextView.setText("来源：" + (item.getSource() == 0 ? "学生端" : item.getSource() == 1 ? "家长端" : ""));
    }

    /**
     * Turns minutes into text: a negative value gives "0", 30 gives "30min", and 90 gives 90/60=1
     * and 90%60=30, so "1hour30min".
     */
    private String getSuggestDurationString(int suggestDuration) {
        String durationString = "0";
        if (suggestDuration < 0) {
            durationString = "0";
        } else if (suggestDuration >= 0 && suggestDuration < 60) {//min
            durationString = suggestDuration + "min";
        } else if (suggestDuration >= 60) {//hour
            int hour = suggestDuration / 60;
            int min = suggestDuration % 60;
            durationString = hour + "hour" + min + "min";
        }
        return durationString;
    }

    /**
     * Status codes 2 and 3 share one label. Unknown codes fall back to the label for 0.
     */
    private String getStatusString(int status) {
        String statusString = "未完成";
        switch (status) {
            case 0:
                statusString = "未完成";
                break;
            case 1:
                statusString = "进行中";
                break;
            case 2:
            case 3:
                statusString = "已完成";
                break;
            default:
                break;
        }
        return statusString;
    }

    /**
     * Codes 0 to 3 each map to one character. Unknown codes get the label for code 1.
     */
    private String getSubjectName(int subject) {
        String subjectName = "语";
        switch (subject) {
            case 0:
                subjectName = "综";
                break;
            case 1:
                subjectName = "语";
                break;
            case 2:
                subjectName = "数";
                break;
            case 3:
                subjectName = "英";
                break;
            default:
                break;
        }
        return subjectName;
    }

}
