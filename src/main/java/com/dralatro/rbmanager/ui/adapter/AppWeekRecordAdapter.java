/*
 * Renders a sectioned list in which each AppRecordSection is either a day header or one app entry.
 * Headers and entries share one layout, so each bind shows its own part and hides the other.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppRecordSection;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

/**
 * The week's app usage grouped by day: a day header, then that day's apps with the time used. The
 * row and its control button are child clicks.
 */
public class AppWeekRecordAdapter extends BaseSectionQuickAdapter<AppRecordSection, BaseViewHolder> {

    public AppWeekRecordAdapter(List<AppRecordSection> data) {
        // Because headers and entries share a layout, both binds must set the visibility of
        // tv_title and root.
        super(R.layout.list_item_app_record, R.layout.list_item_app_record, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AppRecordSection item) {
        helper.setText(R.id.tv_title, item.header);
        helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        // Hides the entry part so a header row shows only the day title.
        helper.getView(R.id.root).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRecordSection item) {
        // Both visibilities are set on every bind rather than left to layout defaults, so the row
        // shows only the entry part.
        helper.getView(R.id.tv_title).setVisibility(View.GONE);
        helper.getView(R.id.root).setVisibility(View.VISIBLE);
        // Child clicks reach the OnItemChildClickListener with view id and position, telling a row
        // tap from a control-button tap.
        helper.addOnClickListener(R.id.root, R.id.btn_control);
        // item.t carries the entry data and must be non-null for entry sections.
        GlideUtil.load(mContext, item.t.getIcon(), (ImageView) helper.getView(R.id.app_cover), GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name, item.t.getApp_name());
        helper.setText(R.id.time_length, Util.formatTime(item.t.getUsage_time()));
    }
}
