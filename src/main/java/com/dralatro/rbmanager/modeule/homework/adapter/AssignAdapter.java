/*
 * Binds assigned homework entries to rows that each hold a title and a nested list of plan items,
 * plus two child-click buttons for assigning again and editing. A homework with a non-empty plan
 * list shows those plans; otherwise its own media, content and times are copied into a single plan
 * so AssignPlanAdapter renders both shapes the same way. Audio taps inside a nested list are
 * passed up through audioItemClick, which a subclass implements.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.util.LogCat;

import java.util.ArrayList;
import java.util.List;

public abstract class AssignAdapter extends BaseQuickAdapter<ParentListResponse.HomeWorkBean, BaseViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;

    public AssignAdapter(Context context, List<ParentListResponse.HomeWorkBean> data) {
        super(R.layout.hw_assign_adapter_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentListResponse.HomeWorkBean item) {
        // These ids send taps on the two buttons to the item-child click listener set by the
        // hosting screen.
        helper.addOnClickListener(R.id.tv_assign_again)
                .addOnClickListener(R.id.tv_assign_edit);
        TextView tv_title = helper.getView(R.id.hw_date);
        tv_title.setText(item.getTitle());
        //作业内容
        mRecyclerView = helper.getView(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ArrayList<ParentListResponse.PlanBean> planBeans = new ArrayList<>();
        if(item.getHomework_plan() != null && item.getHomework_plan().size() >0){
            planBeans.addAll(item.getHomework_plan());
        }else {
            // Fallback plan: the homework content becomes the remark, so a homework with no plans
            // still shows its text, media and time limit as one entry.
            ParentListResponse.PlanBean planBean = new ParentListResponse.PlanBean();
            planBean.setVideos(item.getVideos());
            planBean.setAudios(item.getAudios());
            planBean.setVideo_list(item.getVideo_list());
            planBean.setAudio_list(item.getAudio_list());
            planBean.setPictures(item.getPictures());
            planBean.setRemark(item.getContent());
            planBean.setStart_time(item.getStart_time());
            planBean.setEnd_time(item.getEnd_time());
            planBeans.add(planBean);
        }
        LogCat.debug(TAG,"planBeans = "+planBeans.size());
        // Each nested adapter forwards audio taps to this adapter's abstract audioItemClick,
        // carrying the tapped file model and view.
        AssignPlanAdapter planAdapter = new AssignPlanAdapter(mContext, planBeans) {
            @Override
            public void onAudioItemClick(HwFileModel url, View v) {
                LogCat.error(TAG,"model = "+v);
                audioItemClick(url, v);
            }
        };

        mRecyclerView.setAdapter(planAdapter);
    }

    /**
     * Called with the audio file model and the tapped view whenever an audio item in any nested
     * plan list is tapped.
     */
    public abstract void audioItemClick(HwFileModel url, View v);

}
