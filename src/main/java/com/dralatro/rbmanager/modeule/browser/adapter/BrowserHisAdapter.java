/*
 * Shows browsing-history rows with the site name, the address and the time spent, which
 * getDurationHmStr formats as hours and minutes.
 */
package com.dralatro.rbmanager.modeule.browser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;

import java.util.List;

public class BrowserHisAdapter extends BaseQuickAdapter<BrowserBean, BaseViewHolder> {

    public BrowserHisAdapter(List<BrowserBean> data) {
        super(R.layout.browser_adapter_his_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowserBean item) {
        TextView nameTv = helper.getView(R.id.tv_web_name);
        TextView linkTv = helper.getView(R.id.tv_web_link);
        TextView times = helper.getView(R.id.tv_browser_duration);
        nameTv.setText(item.getName());
        linkTv.setText(item.getUrl());
        times.setText(getDurationHmStr(item.getDuration()));
    }
    /**
     * Treats duration as seconds and drops any leftover seconds. Values under 60, including zero
     * and negatives, are raised to 60 and shown as 1分钟. For example, 90 gives hour 0 and min 1, so
     * 1分钟; 7200 gives 2小时; and 3660 gives hour 1 and min 1, so 1小时1分钟.
     */
    public static String getDurationHmStr(int duration) {
        String[] durationStrings = new String[]{"%d分钟","%d小时","%d小时%d分钟"};
        if(duration < 60){
            duration = 60;
        }
        int hour = duration /3600;
        int min = duration %3600 /60;
        String result;
        if(hour == 0){
            result = String.format(durationStrings[0],min);
        }else if(min == 0){
            result = String.format(durationStrings[1],hour);
        }else{
            result = String.format(durationStrings[2],hour,min);
        }
        return result;
    }
}
