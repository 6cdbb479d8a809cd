/*
 * Shows a two-level list: section rows (type 0, SectionInfo) expand or collapse, and video rows
 * (type 1, VideoInfo) act as a single-selection list. Clicking a video clears the flag on every
 * video in the current data list and marks the clicked one. It then rebinds all rows and passes
 * the video to the subclass through onItemClickVideoListener. Items must carry the type constant
 * that matches their class, or the casts in convert fail.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.SectionInfo;
import com.dralatro.rbmanager.mode.entity.VideoInfo;

import java.util.List;

/**
 * Function:   章节视频-可展开列表适配器
 */

public abstract class ExpandableBookSectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableBookSectionAdapter";

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandableBookSectionAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type must be registered with its layout before rows of that type are bound.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final SectionInfo sectionInfo = (SectionInfo) item;
                // The arrow icon is chosen from isExpanded at bind time.
                holder.setText(R.id.title, sectionInfo.sectionBean.getSection_name())
                        .setImageResource(R.id.icon, sectionInfo.isExpanded() ? R.drawable.direction_ver_icon : R.drawable.direction_hor_icon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other sections shifts rows after this one was bound.
                        int pos = holder.getAdapterPosition();
                        if (sectionInfo.isExpanded()) {
                            // The true argument asks the library to animate the change.
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final VideoInfo videoInfo = (VideoInfo) item;
                holder.setText(R.id.title, videoInfo.video_name);
                if (videoInfo.isSelect) {
                    holder.setVisible(R.id.play_icon, true);
                    holder.setVisible(R.id.unplay_icon, false);
                } else {
                    holder.setVisible(R.id.play_icon, false);
                    holder.setVisible(R.id.unplay_icon, true);
                }
                holder.getAdapterPosition();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scans every loaded video, not only this section's, so at most one video
                        // in the list stays selected.
                        List<MultiItemEntity> list = getData();
                        // 只保留当前点击的视频为选中状态
                        for (MultiItemEntity entity : list) {
                            if (entity.getItemType() == TYPE_LEVEL_1) {
                                VideoInfo videoInfo = (VideoInfo) entity;
                                if (videoInfo.isSelect) {
                                    videoInfo.isSelect = false;
                                }
                            }
                        }
                        videoInfo.isSelect = true;
                        // A full refresh is used because the previously selected row can be
                        // anywhere in the list.
                        notifyDataSetChanged();

                        // The callback runs after the selection and refresh, so it sees the new
                        // state.
                        onItemClickVideoListener(videoInfo);
                    }
                });
                break;
        }
    }

    /**
     * Receives the clicked video after it has become the only selected one.
     */
    public abstract void onItemClickVideoListener(VideoInfo videoInfo);
}
