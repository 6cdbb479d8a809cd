package com.dralatro.rbmanager.modeule.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

/**
 * One grid cell per plan: the first result file's preview, the task label and the unread marker.
 */
public class HwListItemAdapter extends BaseQuickAdapter<PlanListResponse.PlanBean, BaseViewHolder> {

    public HwListItemAdapter(List<PlanListResponse.PlanBean> data) {
        super(R.layout.hw_list_item_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListResponse.PlanBean item) {
        // The result file list must not be null since size() is called on it directly; only its
        // first entry decides the preview.
        List<PlanListResponse.ResultFileBean> bean = item.getResult_file();
        ImageView iv_plan_result_pic = (ImageView) helper.getView(R.id.iv_plan_result_pic);
        ImageView iv_file_type = (ImageView) helper.getView(R.id.iv_file_type);
        TextView tv_result_desc = (TextView) helper.getView(R.id.tv_result_desc);
        ImageView iv_unread = (ImageView) helper.getView(R.id.iv_unread);
        //作业类型 1 图片 2 音频 3 视频
        if (bean.size() > 0) {
            PlanListResponse.ResultFileBean resultFileBean = bean.get(0);
            if (resultFileBean.getFile_type() == 1) {
                iv_file_type.setVisibility(View.GONE);
                // For images, the checked picture is preferred over the originally uploaded file.
                if (resultFileBean.getChecked_pic() != null && !resultFileBean.getChecked_pic().isEmpty()){
                    GlideUtil.load(mContext,resultFileBean.getChecked_pic(),iv_plan_result_pic,GlideUtil.getArticalOptions(iv_plan_result_pic.getContext()));
                }else {
                    GlideUtil.load(mContext,resultFileBean.getFile_url(),iv_plan_result_pic,GlideUtil.getArticalOptions(iv_plan_result_pic.getContext()));
                }

                // Example: 3 images give "作业|已提交3张"; the count is the whole list, not only images.
                tv_result_desc.setText("作业|已提交" + bean.size() + "张");
            } else if (resultFileBean.getFile_type() == 2){
                iv_file_type.setVisibility(View.VISIBLE);
                iv_file_type.setImageResource(R.drawable.hw_home_audio_icon);
                String duration = DateUtil.getFormatHourMinSec(resultFileBean.getDuration());
                tv_result_desc.setText("作业|音频" + duration);
            } else if (resultFileBean.getFile_type() == 3){
                iv_file_type.setVisibility(View.VISIBLE);
                iv_file_type.setImageResource(R.drawable.hw_home_video_icon);
                // The query asks the file server for a small still frame (w_90,h_90) so the cell
                // never loads the video itself.
                String url = resultFileBean.getFile_url() + "?x-oss-process=video/snapshot,t_1000,m_fast,w_90,h_90";
                GlideUtil.load(mContext,url,iv_plan_result_pic,GlideUtil.getArticalOptions(iv_plan_result_pic.getContext()));
                String duration = DateUtil.getFormatHourMinSec(resultFileBean.getDuration());
                tv_result_desc.setText("作业|视频" + duration);
            }
        }

        TextView tv_task_info = (TextView) helper.getView(R.id.tv_task_info);
        TaskBean task = item.getTask();
        if (task != null) {
            tv_task_info.setText(task.getSubject() + "." + task.getTask_name());
        } else {
            // A plan with no task is labelled as custom homework.
            tv_task_info.setText("自定义作业");
        }
        // Status 5 or higher hides the unread marker; anything lower shows it.
        if (item.getPlan_status() >= 5){
            iv_unread.setVisibility(View.GONE);
        }else {
            iv_unread.setVisibility(View.VISIBLE);
        }
    }
}
