/*
 * Shows recorded audio clips as rows, with the selected clip highlighted. The playing clip runs
 * its animation and each row may show a delete icon. Taps on the play area and the delete icon go
 * through the base adapter's child click listener. The delete_able flag decides the delete icon
 * for all rows.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.utils.media.DurationUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AudioItem;

import java.util.List;

public class AiAudioAdapter extends BaseQuickAdapter<AudioItem, BaseViewHolder> {

    /**
     * Public, so writing it directly does not refresh the rows; setDelete_able does.
     */
    public boolean delete_able = true;

    public AiAudioAdapter(@Nullable List<AudioItem> data) {
        super(R.layout.ai_homework_audio_adapter_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AudioItem item) {
        // Registers the delete icon and the play area as child click targets, so the host's child
        // click listener handles them.
        helper.addOnClickListener(R.id.iv_audio_delete).addOnClickListener(R.id.sll_play_id);
        TextView tvVoice = helper.getView(R.id.tv_voice_id);
        LinearLayout sllPlay = helper.getView(R.id.sll_play_id);
        if (item.isSelected()){
            sllPlay.setBackgroundResource(R.drawable.ai_homework_audio_item_select_shape);
            tvVoice.setTextColor(Color.parseColor("#2C61E5"));
        }else{
            sllPlay.setBackgroundResource(R.drawable.ai_homework_audio_item_unselect_shape);
            tvVoice.setTextColor(Color.parseColor("#66302936"));
        }
        // A duration of zero or less shows no text rather than a formatted 0.
        if (item.getDuration() > 0) {
            tvVoice.setText(DurationUtils.format(item.getDuration()));
        }else{
            tvVoice.setText("");
        }

        // The voice icon's background must be an AnimationDrawable, or this cast throws. Each bind
        // starts or stops it from the item's playing state.
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_voice_id)).getBackground();
        if (item.isPlaying()) {
            if (anim != null) {
                anim.start();
            }
        } else {
            if (anim != null) {
                anim.stop();
            }
        }
        ((ImageView) helper.getView(R.id.iv_audio_delete)).setVisibility(delete_able ? View.VISIBLE : View.GONE);
    }

    public boolean isDelete_able() {
        return delete_able;
    }

    /**
     * Redraws all rows so that every delete icon shows or hides at once.
     */
    public void setDelete_able(boolean delete_able) {
        this.delete_able = delete_able;
        notifyDataSetChanged();
    }


}
