// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar:2.1.2): not served by the registry; only the members this project calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over [isb_min, isb_max] (layout attributes, default 0..100) starting at
 * isb_progress. Changes are reported to an OnSeekChangeListener.
 */
public class IndicatorSeekBar extends SeekBar {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private OnSeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            setMin((int) attrs.getAttributeFloatValue(NS, "isb_min", 0f));
            setMax((int) attrs.getAttributeFloatValue(NS, "isb_max", 100f));
            setProgress(attrs.getAttributeFloatValue(NS, "isb_progress", getMin()));
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekChangeListener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = progress;
                    params.progressFloat = progress;
                    params.fromUser = fromUser;
                    seekChangeListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    /** Sets the progress, kept within min and max. */
    public void setProgress(float progress) {
        setProgress(Math.round(Math.max(getMin(), Math.min(getMax(), progress))));
    }

    public float getProgressFloat() {
        return getProgress();
    }
}
