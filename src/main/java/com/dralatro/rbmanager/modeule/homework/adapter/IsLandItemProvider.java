/*
 * Binds one plan entry into a row of a multi-type list: a title built from the plan's task, an
 * optional remark, a duration label, and two grids of media. Picture URLs are wrapped as
 * HwFileModel and followed by the plan's videos in one four-column grid, where a tap opens a
 * full-screen preview of that combined list. The plan's audio list fills a three-column grid whose
 * child clicks are passed to the subclass through onAudioItemClick. viewType and layout tell the
 * owning multi-type adapter which entities this provider draws and with which layout.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.IsLandEntity;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;

/**
 * Abstract so that each user supplies its own audio click handling; all other binding is shared.
 */
public abstract class IsLandItemProvider extends BaseItemProvider<IsLandEntity, BaseViewHolder> {
    private final static String TAG = "IsLandItemProvider";

    /**
     * Used for the grid layout managers and media adapters, and cast to Activity when a preview
     * opens, so it must be an Activity.
     */
    private Context mContext;

    public IsLandItemProvider(Context context) {
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final IsLandEntity data, int position) {
        // Registered before the null check, so the edit button reaches the owning adapter's
        // child-click listener even for rows without a plan.
        helper.addOnClickListener(R.id.tv_plan_edit);
        final ParentListResponse.PlanBean planBean = data.getPlanBean();
        LogCat.debug(TAG, "planBean = " + planBean);
        // Rows whose entity carries no plan skip all of the binding below.
        if (planBean == null) {
            return;
        }

        TextView tvContent = helper.getView(R.id.tv_remark_or_content);
        TextView tvTitle = helper.getView(R.id.tv_plan_title);

        TaskBean taskBean = planBean.getTask();
        if (taskBean != null) {
            tvTitle.setVisibility(View.VISIBLE);
            // A subject "Math" and task name "Ch1" show as "Math.Ch1"; with no task the title view
            // is removed from the layout.
            tvTitle.setText(taskBean.getSubject() + "." + taskBean.getTask_name());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A null or empty remark hides the content view instead of showing a blank line.
        if (planBean.getRemark() == null || planBean.getRemark().isEmpty()) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(planBean.getRemark());
            tvContent.setVisibility(View.VISIBLE);
        }
        TextView tv_time = helper.getView(R.id.tv_task_duration);
        // The duration is divided by 60 and labelled in minutes, so it is treated as seconds;
        // integer division drops the remainder, so 150 shows "2分钟", and zero or below shows the
        // unlimited text.
        if (planBean.getTask_duration() > 0) {
            tv_time.setText(planBean.getTask_duration() / 60 + "分钟");
        } else {
            tv_time.setText("不限");
        }
        // Each bind creates a new layout manager and adapter, because the recycled row may have
        // shown a different plan.
        RecyclerView picRecycler = helper.getView(R.id.picture_recycler);
        picRecycler.setHasFixedSize(true);
        picRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        RecyclerView audioRecycler = helper.getView(R.id.audio_recycler);
        audioRecycler.setHasFixedSize(true);
        audioRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Built fresh per bind and captured by the click listener, so a preview always shows
        // exactly this row's media. Pictures come first and videos after, and a grid position
        // indexes straight into this list.
        final ArrayList<HwFileModel> pics = new ArrayList<>();
        // The picture list is iterated without a null check, so the plan must supply a list, which
        // may be empty.
        for (String picUrl : data.getPlanBean().getPictures()) {
            pics.add(new HwFileModel(picUrl));
        }
        if (data.getPlanBean().getVideo_list() != null) {
            pics.addAll(data.getPlanBean().getVideo_list());
        }
        HwListPicAdapter picAdapter = new HwListPicAdapter(mContext, pics);
        picRecycler.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview at the tapped index with a numeric page indicator and zero
                // animation duration.
                GPreviewBuilder.from((Activity) mContext)
                        .setData(pics)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        HwListAudioAdapter audioAdapter = new HwListAudioAdapter(mContext, planBean.getAudio_list());
        audioRecycler.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up again in the same audio list that was handed to the
                // adapter, so the index lines up with the tapped cell.
                HwFileModel fileModel = data.getPlanBean().getAudio_list().get(position);
                onAudioItemClick(fileModel, view);
            }
        });
    }

    /**
     * Receives the tapped audio file and the child view that was clicked, leaving playback to the
     * subclass.
     */
    public abstract void onAudioItemClick(HwFileModel fileModel, View view);

    private void computeBoundsBackward(View itemView, ArrayList<HwFileModel> lists, int position) {
        for (int i = 0; i < lists.size(); i++) {
            Rect bounds = new Rect();
            ImageView thumbView = itemView.findViewById(R.id.ic_plan_pic);
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
            }
            lists.get(i).setBounds(bounds);
        }
    }

    @Override
    public int viewType() {
        // Must match the type number that the owning adapter assigns to these entities, or the row
        // is never routed here.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.island_item_adapter_layout;
    }
}
