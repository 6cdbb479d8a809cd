// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar:2.1.2): not served by the registry; only the members this project calls.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
