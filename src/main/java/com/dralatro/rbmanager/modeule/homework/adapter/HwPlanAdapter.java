/*
 * Renders a day's plan entries as numbered cards. Each card's colors, state label and finish badge
 * come from the plan status, and a preview of the first submitted result file sits under it.
 * convert sets the row number and title first, then runs the status switch, then decides the
 * result preview, which appears only from status 4 on. The preview shows a loaded image, a static
 * audio icon, or a storage-side video snapshot, chosen by file_type.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class HwPlanAdapter extends BaseQuickAdapter<PlanListResponse.PlanBean, BaseViewHolder> {

    private Context mContext;

    public HwPlanAdapter(Context mContext, List<PlanListResponse.PlanBean> data) {
        super(R.layout.hw_plan_adapter_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListResponse.PlanBean item) {

        TextView task_title = helper.getView(R.id.tv_plan_sub);
        TextView stateView = helper.getView(R.id.tv_plan_state);
        TextView numId = helper.getView(R.id.tv_plan_num);
        RelativeLayout contentView = helper.getView(R.id.rl_content);
        ImageView mImageView = helper.getView(R.id.iv_finish);

        // The number follows the holder's adapter position plus one, so position 0 shows "1".
        numId.setText("" + (helper.getAdapterPosition() + 1));

        TaskBean taskInfo = item.getTask();
        // Without a task, the title is cleared so a recycled view shows no old text.
        if (taskInfo != null) {
            // Example: subject "Math" and task name "Page 3" give the title "Math-Page 3".
            task_title.setText(taskInfo.getSubject() + "-" + taskInfo.getTask_name());
        } else {
            task_title.setText("");
        }

        // Codes 0 to 7 each set the badge, title color, state label and background. Any other code
        // falls through the switch, and the views keep what the recycled holder last showed.
        int status = item.getPlan_status();
        switch (status) {
            // Codes 0 and 2 share the gray label and the plain background and differ only in their
            // text.
            case 0:
                //未开始
                mImageView.setVisibility(View.GONE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("未开始");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_nor);
                break;
            // Only status 1 uses white title text on the check background.
            case 1:
                //已开始
                mImageView.setVisibility(View.GONE);
                stateView.setText("已开始");
                stateView.setTextColor(Color.rgb(255,214,187));
                task_title.setTextColor(Color.WHITE);
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_check);
                break;
            case 2:
                //暂停
                mImageView.setVisibility(View.GONE);
                stateView.setText("已暂停");
                stateView.setTextColor(Color.rgb(125,125,125));
                task_title.setTextColor(Color.BLACK);
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_nor);
                break;
            case 3:
                //已完成
                mImageView.setVisibility(View.GONE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("已完成");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_sel);
                break;
            // Statuses 4 to 7 all show the finish badge and the selected background; only the
            // label text differs.
            case 4:
                //已提交
                mImageView.setVisibility(View.VISIBLE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("已提交");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_sel);
                break;
            case 5:
                //家长已查看
                mImageView.setVisibility(View.VISIBLE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("家长已查看");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_sel);
                break;
            case 6:
                //家长已检查
                mImageView.setVisibility(View.VISIBLE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("家长已检查");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_sel);
                break;
            case 7:
                //孩子已查看检查
                mImageView.setVisibility(View.VISIBLE);
                task_title.setTextColor(Color.BLACK);
                stateView.setTextColor(Color.rgb(125,125,125));
                stateView.setText("孩子已查看检查");
                contentView.setBackgroundResource(R.drawable.hw_plan_round_bg_sel);
                break;
        }

        //设置提交结果预览
        View cardView = helper.getView(R.id.plan_cardView);
        // This relies on codes 4 and up being the submitted states, which matches the badge logic
        // in the switch above.
        if (status >= 4) { //只有在已提交及之后的状态下，才显示结果
            List<PlanListResponse.ResultFileBean> result_file = item.getResult_file();
            // A null or empty result list hides the card, so a plan with no files shows no
            // preview.
            if (result_file == null) {
                cardView.setVisibility(View.GONE);
            } else if (result_file.size() <= 0) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                ImageView icon = helper.getView(R.id.plan_icon_iv);
                // Only the first result file is previewed.
                PlanListResponse.ResultFileBean bean = result_file.get(0);
                ImageView typeView = helper.getView(R.id.iv_file_type);
                // Type 1 is an image, 2 audio and 3 video. Any other type leaves the card visible
                // with whatever icon and overlay the holder had.
                if (bean.getFile_type() == 1) { //图片
                    typeView.setVisibility(View.GONE);
                    // A non-empty checked_pic takes precedence over the uploaded file_url.
                    if(bean.getChecked_pic()!=null && !bean.getChecked_pic().isEmpty()){
                        GlideUtil.load(mContext, bean.getChecked_pic(), icon,
                                GlideUtil.getArticalOptions(icon.getContext()));
                    }else {
                        GlideUtil.load(mContext, bean.getFile_url(), icon,
                                GlideUtil.getArticalOptions(icon.getContext()));
                    }
                } else if (bean.getFile_type() == 2) { //音频
                    typeView.setVisibility(View.GONE);
                    // Audio gets a fixed drawable rather than a loaded image, and the type overlay
                    // is hidden.
                    icon.setImageResource(R.drawable.hw_video_icon);
                } else if (bean.getFile_type() == 3) { //视频
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setImageResource(R.drawable.hw_home_video_icon);
                    //视频，从OSS截取一帧作为封面
                    String url = bean.getFile_url() + "?x-oss-process=video/snapshot,t_1000,m_fast,w_90,h_90";
                    GlideUtil.load(mContext, url, icon,
                            GlideUtil.getArticalOptions(icon.getContext()));
                }
            }
        } else {
            // Statuses below 4 always hide the preview card.
            cardView.setVisibility(View.GONE);
        }

    }

}
