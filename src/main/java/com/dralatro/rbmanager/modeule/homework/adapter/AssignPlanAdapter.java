/*
 * Binds one plan item of an assigned homework: an optional subject-and-task title, an optional
 * remark, a time limit text, a four-column grid of pictures and videos, and a three-column grid of
 * audio files. Tapping a picture opens a full-screen preview over the same list the grid shows,
 * and tapping an audio item calls the abstract onAudioItemClick, which the owning adapter
 * implements.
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
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;
import java.util.List;

public abstract class AssignPlanAdapter extends BaseQuickAdapter<ParentListResponse.PlanBean, BaseViewHolder> {
    private static final String TAG = "AssignPlanAdapter";
    private Context mContext;

    public AssignPlanAdapter(Context context, List<ParentListResponse.PlanBean> data) {
        super(R.layout.hw_assign_plan_adapter_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentListResponse.PlanBean planBean) {
        LogCat.info(TAG, "planBean = "+planBean);
        TextView tv_remark_or_content = helper.getView(R.id.tv_remark_or_content);
        TextView plan_title = helper.getView(R.id.tv_plan_title);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        //计划内容
        TaskBean bean = planBean.getTask();
        // The title line appears only when a task is attached, and reads as subject, a dot, then
        // the task name.
        if (bean != null) {
            plan_title.setVisibility(View.VISIBLE);
            plan_title.setText(bean.getSubject() + "." + bean.getTask_name());
        } else {
            plan_title.setVisibility(View.GONE);
        }
        //计划要求
        if (planBean.getRemark() != null && !planBean.getRemark().isEmpty()) {
            tv_remark_or_content.setText(planBean.getRemark());
            tv_remark_or_content.setVisibility(View.VISIBLE);
        } else {
            tv_remark_or_content.setVisibility(View.GONE);
        }
        //限制时间
        if (planBean.getEnd_time() > 0) {
            tv_duration.setText("截止日期:" + DateUtil.getDateStr("yyyy年MM月dd日 HH:mm",planBean.getEnd_time()*1000L));
        } else if (planBean.getTask_duration() > 0) {
            tv_duration.setText(planBean.getTask_duration() / 60 + "分钟");
        } else {
            tv_duration.setText("不限");
        }
        //图片
        RecyclerView recyclerView = helper.getView(R.id.picture_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        //音频
        RecyclerView audioRecycler = helper.getView(R.id.audio_recycler);
        audioRecycler.setHasFixedSize(true);
        audioRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));


        //图片
        final ArrayList<HwFileModel> pics = new ArrayList<>();
        for (String pic : planBean.getPictures()){
            pics.add(new HwFileModel(pic));
        }
        if(planBean.getVideo_list() != null){
            pics.addAll(planBean.getVideo_list());
        }

        // The grid and the preview share the pics list, so the tapped position is also the
        // preview's start index.
        final HwListPicAdapter hwListPicAdapter = new HwListPicAdapter(mContext, pics);
        recyclerView.setAdapter(hwListPicAdapter);
        hwListPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // mContext must be an Activity for this cast; the preview starts with no animation
                // and shows a numeric page indicator.
                GPreviewBuilder.from((Activity) mContext)
                        .setData(pics)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        final HwListAudioAdapter hwListAudioAdapter = new HwListAudioAdapter(mContext, planBean.getAudio_list());
        audioRecycler.setAdapter(hwListAudioAdapter);
        hwListAudioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                LogCat.error(TAG,"setOnItemChildClickListener = "+planBean.getAudio_list().get(position));
                onAudioItemClick(planBean.getAudio_list().get(position), v);
            }
        });
    }
    private void computeBoundsBackward(View view, ArrayList<HwFileModel> hwFileModels, int position) {
        for (int i = 0; i < hwFileModels.size(); i++) {
            Rect bounds = new Rect();
            ImageView thumbView = view.findViewById(R.id.ic_plan_pic);
            if (thumbView != null) {
                thumbView.getGlobalVisibleRect(bounds);
            }
            hwFileModels.get(i).setBounds(bounds);
        }
    }

    /**
     * Called with the tapped audio file model and view.
     */
    public abstract void onAudioItemClick(HwFileModel url, View v);

}
