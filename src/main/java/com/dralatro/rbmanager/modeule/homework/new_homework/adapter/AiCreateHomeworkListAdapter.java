/*
 * Shows homework items in the same card layout as the plan list, with only subject, content and
 * suggested time filled in. The status label, submitted icon and source label are hidden. Taps on
 * the card go through the base adapter's child click listener.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkBean;

import java.util.List;

public class AiCreateHomeworkListAdapter extends BaseQuickAdapter<HomeworkBean, BaseViewHolder> {
    private static final String TAG = "PasswordRecordListAdapter";

    public AiCreateHomeworkListAdapter(List<HomeworkBean> data) {
        super(R.layout.ai_plan_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkBean item) {
        // The whole card is a child click target for the host's child click listener.
        helper.addOnClickListener(R.id.cardView);
        TextView subjectTextView = (TextView) helper.getView(R.id.tv_subject);
        TextView contentTextView = (TextView) helper.getView(R.id.tv_content);
        TextView status_subject = (TextView) helper.getView(R.id.tv_status);
        ImageView iv_submited = (ImageView) helper.getView(R.id.iv_submited);
        TextView suggestTimeTextView = (TextView) helper.getView(R.id.tv_duration);
        TextView sourceTextView = (TextView) helper.getView(R.id.tv_source);
        // Turns the numeric subject code into a one-character label through getSubjectName.
        String subjectName=getSubjectName(item.getSubject());
        subjectTextView.setText(subjectName);
        contentTextView.setText(item.getHomework_content());
        // The status, submitted icon and source views are made INVISIBLE rather than GONE, so the
        // card keeps the same layout as the plan list.
        status_subject.setVisibility(View.INVISIBLE);
        iv_submited.setVisibility(View.INVISIBLE);
        String suggestDuration = getSuggestDurationString(item.getEstimated_time());
        suggestTimeTextView.setText("建议用时: " + suggestDuration);
        sourceTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns a count of minutes into display text. A negative value gives "0", 45 gives "45min",
     * and 125 gives 125/60=2 and 125%60=5, so "2hour5min". Exactly 60 gives "1hour0min".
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
     * Maps status codes to labels: 0 and 1 each get their own label, 2 and 3 share one, and any
     * other code keeps the label for 0.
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
     * Maps subject codes 0 to 3 to single-character labels. Any other code falls back to the label
     * for code 1.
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
