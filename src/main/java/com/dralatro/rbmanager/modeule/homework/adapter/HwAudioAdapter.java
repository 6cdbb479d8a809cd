/*
 * Shows a list of recorded audio clips. Each item shows its duration in seconds, a voice animation
 * that runs while the clip plays, and a delete button that can be hidden through delete_able. Taps
 * on delete and play are registered as child clicks, so the owner handles them through the
 * adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;

import java.util.List;

public class HwAudioAdapter extends BaseQuickAdapter<HwFileModel, BaseViewHolder> {
    /**
     * Read on every bind, so changing it only affects rows bound afterwards unless the list is
     * refreshed.
     */
    public boolean delete_able = true;
    Context mContext;
    public HwAudioAdapter(Context context,List<HwFileModel> data) {
        super(R.layout.hw_audio_adapter_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HwFileModel item) {
        helper.addOnClickListener(R.id.iv_audio_delete).addOnClickListener(R.id.sll_play_id);
        TextView  tv = (TextView) helper.getView(R.id.tv_voice_id);
        // A duration of 12 is shown as 12 followed by a double quote mark. Zero or negative shows
        // nothing.
        if (item.getDuration() > 0){
            tv.setText(item.getDuration()+ "\"");
        }else {
            tv.setText("");
        }

        ImageView iv = (ImageView) helper.getView(R.id.iv_voice_id);
        // The icon's background is expected to be an AnimationDrawable. The null checks below
        // cover an icon with no background.
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        // Both branches are needed because rows are recycled: a row that last showed a playing
        // clip has to be stopped explicitly.
        if (item.isPlayIng()){//正在播放
            if (null != animationDrawable){
                animationDrawable.start();
            }
        }else {
            if (null != animationDrawable){
                animationDrawable.stop();
            }
        }


        ImageView removeBtn = (ImageView) helper.getView(R.id.iv_audio_delete);
        removeBtn.setVisibility(delete_able ? View.VISIBLE : View.GONE);
    }

    public boolean isDelete_able() {
        return delete_able;
    }

    public void setDelete_able(boolean delete_able) {
        this.delete_able = delete_able;
    }
}
