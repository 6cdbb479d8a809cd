/*
 * Grouped RecyclerView adapter that shows screenshot history as a date header for each group,
 * followed by that group's screenshots, with no footers. The group list comes from setDataSouses
 * and is read directly on every count and bind, so whoever changes that list must then call a
 * notify method. Headers show the date and an optional note. Children load the image through
 * GlideUtil and show a caption of time and app name. getEmptyView supplies a white "no screenshot
 * data" view for when there are no groups.
 */
package com.dralatro.rbmanager.modeule.screenshot;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.ArrayList;

public class ScreenGroupAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The caller's list is stored by reference. ScreenHisActivity passes its own beans list, so
     * clearing that list empties this adapter as well.
     */
    private ArrayList<ScreenHisResponse.DateList> mDataSouses;

    public ScreenGroupAdapter(Context context) {
        super(context);

    }

    public void setDataSouses(ArrayList<ScreenHisResponse.DateList> dataSouses) {
        mDataSouses = dataSouses;

    }

    @Override
    public int getGroupCount() {
        // Before setDataSouses is called there are zero groups, which lets the empty view show on
        // the first display.
        return mDataSouses != null ? mDataSouses.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Called only for group positions below getGroupCount, so mDataSouses is non-null here.
        return mDataSouses.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.screen_group_header_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // hasFooter is always false, so a footer layout is never requested.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.screen_his_adapter_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ScreenHisResponse.DateList dateList = mDataSouses.get(groupPosition);
        TextView tvTime = holder.get(R.id.header_date_tv);
        // The note is appended after a single space only when it is non-empty: date D with note N
        // shows "D N", and without a note it shows "D".
        if (null != dateList.getNote() && !dateList.getNote().isEmpty()) {
            tvTime.setText(dateList.getDate() + " " + dateList.getNote());
        } else {
            tvTime.setText(dateList.getDate());
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ScreenShotResponse.ScreenshotBean item = mDataSouses.get(groupPosition).getList().get(childPosition);
        ImageView imageView = holder.get(R.id.screen_adapter_icon_iv);
        GlideUtil.load(mContext, item.getUrl(), imageView, GlideUtil.getScreenHisShotOptions(mContext));
        // The caption is the shot time, two spaces, then the app name, the same as
        // ScreenHisAdapter.
        String desc = item.getShotTime() + "  " + item.getApp_name();
        TextView textView = holder.get(R.id.screen_adapter_tv);
        textView.setText(desc);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.no_data_empty_parent_layout, parent, false);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        emptyView.setBackgroundColor(Color.WHITE);
        textView.setText("无截屏数据");
        return emptyView;
    }

}
