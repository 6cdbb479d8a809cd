/*
 * Binds the use-limit entry for view type 0. It registers three child click targets, shows the
 * limit count as text, and caches the control-video layout and switch from the holder it bound
 * most recently. getHeaderView returns those cached views by id, so it only gives views after
 * convert has run.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AnswerEntity;
import com.suke.widget.SwitchButton;

/**
 * 自定义一个 item 布局
 */
public class AnswerLimitProvider extends BaseItemProvider<AnswerEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 0;
    }
    @Override
    public int layout() {
        return R.layout.adapter_answer_limit_layout;
    }

    /**
     * Both fields are overwritten on every convert call and stay null until the first bind.
     */
    public RelativeLayout mControlVideoLayout;
    public SwitchButton mControlVideoSwitch;

    @Override
    public void convert(BaseViewHolder holder, AnswerEntity data, int position) {
        Log.println(Log.DEBUG, "convert: ", position + "------ ");
        holder.addOnClickListener(R.id.ll_limit_id);
        holder.addOnClickListener(R.id.control_video_layout);
        holder.addOnClickListener(R.id.control_video_sb_copy);

        mControlVideoLayout = holder.getView(R.id.control_video_layout);
        mControlVideoSwitch = holder.getView(R.id.control_video_sb);

        if(data.getLimitBean() != null){
            int count = data.getLimitBean().getUse_count();
            String countText;
            // Two counts are sentinels: -1 shows 禁止 and 100000 shows 无限制. Any other count is shown
            // with 次 appended, for example 5 becomes "5次".
            if(count == -1){
                countText = "禁止";
            } else if (count == 100000) {
                countText = "无限制";
            } else {
                countText = String.valueOf(count) + "次";
            }

            holder.setText(R.id.use_count_id, countText);
        }
    }

    public View getHeaderView(int resId){
        Log.println(Log.DEBUG, "convert getView: ",  resId + "");
        // Any id other than control_video_layout returns the switch, not only control_video_sb.
        if(resId == R.id.control_video_layout){
            return mControlVideoLayout;
        }
        return mControlVideoSwitch;
    }
}
