/*
 * Binds each course video entry into a row with its title, 1-based position, play count and
 * duration text. The entry's select flag switches the row between a highlighted state and the
 * normal state. In the highlighted state the icon is shown, the index is hidden and the title uses
 * the select color in fake bold. Clicks on the root view go to the adapter's item-child click
 * listener.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.CourseDetailListInfo;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

/**
 * Function:   课程详情列表-列表适配器
 */

public class CourseDetailListAdapter extends BaseQuickAdapter<CourseDetailListInfo, BaseViewHolder> {

    public CourseDetailListAdapter() {
        super(R.layout.list_item_course_detail_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailListInfo item) {
        helper.addOnClickListener(R.id.root);
        TextView videoNameTextView = (TextView) helper.getView(R.id.video_name);
        videoNameTextView.setText(item.getVideosBean().getVideo_title());
        TextView indexTextView = (TextView) helper.getView(R.id.index);
        // The number is the row's layout position plus one, so it follows list order rather than
        // any field of the item.
        indexTextView.setText((helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.play_count, Util.getCount(item.getVideosBean().getVideo_play()));
        helper.setText(R.id.duration, getDuration((int) item.getVideosBean().getVideo_duration()));

        // Both branches set all four properties, because a recycled row still carries the previous
        // item's state.
        if (item.getSelect()) {
            helper.setVisible(R.id.icon, true);
            helper.setVisible(R.id.index, false);
            helper.setTextColor(R.id.video_name, UIUtils.getColor(R.color.course_detail_list_item_select_color));
            videoNameTextView.getPaint().setFakeBoldText(true);
        } else {
            helper.setVisible(R.id.icon, false);
            helper.setVisible(R.id.index, true);
            helper.setTextColor(R.id.video_name, UIUtils.getColor(R.color.course_detail_list_item_unselect_color));
            videoNameTextView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Builds the text from the largest nonzero unit: with hours it gives hours, minutes and
     * seconds, otherwise minutes and seconds, or seconds alone when minutes are zero. Seconds are
     * count % 60, so 125 gives 5; if Util.getHour gives 0 and Util.getMinute gives 2, the result
     * is 2分钟5秒.
     */
    private String getDuration(int count) {
        int hour = Util.getHour(count);
        int minute = Util.getMinute(count);
        int second = count % 60;
        if (hour != 0) {
            return hour + "小时" + minute + "分钟" + second + "秒";
        } else {
            if (minute > 0) {
                return minute + "分钟" + second + "秒";
            } else if (minute == 0) {
                return second + "秒";
            }
            return "";
        }
    }
}
