/*
 * Binds course summaries into rows with a cover image, title, teacher and play and collect counts.
 * The cover is loaded through GlideUtil with its article options, the teacher name gets a 主讲人：
 * prefix, and both counts are turned into text by concatenation.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.CourseListResponse;
import com.dralatro.rbmanager.util.GlideUtil;

/**
 * Function:   课程列表-列表适配器
 */

public class CourseListAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    public CourseListAdapter() {
        super(R.layout.list_item_course_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {
        ImageView newsCoverImageView = (ImageView) helper.getView(R.id.news_cover);
        // Loading goes through the adapter's mContext, while the options are built from the
        // ImageView's own context.
        GlideUtil.load(mContext, item.getCover_url(), newsCoverImageView,
                GlideUtil.getArticalOptions(newsCoverImageView.getContext()));

        helper.setText(R.id.news_title, item.getTitle());
        helper.setText(R.id.teacher, "主讲人：" + item.getTeacher());
        helper.setText(R.id.view_text, item.getPlay() + "");
        helper.setText(R.id.approve_text, item.getCollect() + "");
    }
}
