/*
 * Shows a read-only list of audio clips. Each item shows its duration in seconds and registers a
 * play tap as a child click. Unlike HwAudioAdapter, it has no delete button or play animation.
 * getMediaDuration can measure a clip's length directly from its URL.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class HwListAudioAdapter extends BaseQuickAdapter<HwFileModel, BaseViewHolder> {

    Context mContext;
    public HwListAudioAdapter(Context context,List<HwFileModel> data) {
        super(R.layout.hw_assign_list_audio_adapter_layout, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HwFileModel item) {
        TextView  tv = (TextView) helper.getView(R.id.tv_voice_id);
        helper.addOnClickListener(R.id.sl_play_id);
        LogCat.debug(TAG,"model = " + item);
        // Durations of zero or less leave the label blank, the same rule HwAudioAdapter uses.
        if (item.getDuration() > 0){
            tv.setText(item.getDuration() + "\"");
        }else {
            tv.setText("");
        }

    }
    /**
     * prepare() is synchronous, so this blocks the calling thread while the source loads. Integer
     * division truncates milliseconds, so 65400 ms gives 65. Any exception is printed and 0 is
     * returned.
     */
    private int getMediaDuration(String url) {
        int duration = 0;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration()/1000;
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }
}
