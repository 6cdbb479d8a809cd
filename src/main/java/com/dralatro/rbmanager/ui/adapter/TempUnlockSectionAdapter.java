/*
 * Lists temporary unlocks grouped under section headers. Each entry is either the whole device or
 * a single app, and headers of device entries are hidden. Each item shows an icon and a title,
 * plus a remaining-time label when an end time is set.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.TempUnlockSection;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class TempUnlockSectionAdapter extends BaseSectionQuickAdapter<TempUnlockSection, BaseViewHolder> {
    public TempUnlockSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TempUnlockSection item) {
        helper.setText(R.id.header,item.header);
        View v = helper.getView(R.id.header);
        if (item.tempUnlockInfo.isDevice){
            v.setVisibility(View.GONE);
        }else{
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TempUnlockSection item) {
        helper.addOnClickListener(R.id.root);
        TextView appName = helper.getView(R.id.app_name);
        String title = "";
        int end_time = 0;
        // A device entry clears any image left in the recycled ImageView and uses a fixed
        // background drawable, while an app entry loads its icon with Glide.
        if (item.tempUnlockInfo.isDevice){//是否是整机
            end_time = item.tempUnlockInfo.deviceBean.getEnd_time();
            ((ImageView) helper.getView(R.id.app_icon)).setImageDrawable(null);
            helper.setBackgroundRes(R.id.app_icon,R.drawable.device_icon);
            title = "整机";
        }else{
            title = item.tempUnlockInfo.appsBean.getApp_name();
            end_time = item.tempUnlockInfo.appsBean.getEnd_time();
            GlideUtil.load(mContext, item.tempUnlockInfo.appsBean.getIcon(), (ImageView) helper.getView(R.id.app_icon),GlideUtil.getAppIconOptions());
        }
        appName.setText(title);
        ImageView setIcon = helper.getView(R.id.set_icon);
        TextView setTime = helper.getView(R.id.time);
        // With an end time of 0 the icon and the time are made invisible and keep their layout
        // space.
        if (end_time == 0){
            setIcon.setVisibility(View.INVISIBLE);
            setTime.setVisibility(View.INVISIBLE);
        }else{
            setIcon.setVisibility(View.VISIBLE);
            setTime.setVisibility(View.VISIBLE);
            // The device bean carries no start time, so a device entry shows the time left until its end.
            int totalSec = end_time - (item.tempUnlockInfo.isDevice ? ((int) (System.currentTimeMillis() / 1000L)) : item.tempUnlockInfo.appsBean.getStart_time());
            // The total comes from end minus start for an app, e.g. start 1000 and end 4600 give
            // 3600, or from end minus the current epoch second for the device.
            int hour = Util.getHour(totalSec);
            int minute = Util.getMinute(totalSec);
            String tTime = "";
            // The label shows only minutes when the hour count is 0 and hours plus minutes when it
            // is positive; a negative hour count leaves the label empty.
            if(hour == 0){
                tTime = minute+" 分钟";
            }else if(hour > 0){
                tTime = hour + " 小时 "+minute+" 分钟";
            }
            setTime.setText(tTime);
        }

    }
}
