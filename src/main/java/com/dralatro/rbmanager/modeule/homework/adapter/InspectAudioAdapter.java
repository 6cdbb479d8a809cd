/*
 * Lists recorded voice clips with their durations and forwards close and play taps to the
 * adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;

import java.util.List;

public class InspectAudioAdapter extends BaseQuickAdapter<HwFileModel, BaseViewHolder> {

    public InspectAudioAdapter(List<HwFileModel> data) {
        super(R.layout.hw_inspect_audio_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HwFileModel item) {
        helper.addOnClickListener(R.id.audio_close).addOnClickListener(R.id.ll_voice_play);
        TextView textView = helper.getView(R.id.tv_voice_id);
        // A double-quote mark is appended to the duration; for example, a duration of 12 shows as
        // 12".
        String duration = item.getDuration() + "\"";
        textView.setText(duration);
    }
}
