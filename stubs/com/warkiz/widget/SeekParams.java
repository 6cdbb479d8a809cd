// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar:2.1.2): not served by the registry; only the members this project calls.
package com.warkiz.widget;

/** The state of a seek bar while it is being dragged. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
