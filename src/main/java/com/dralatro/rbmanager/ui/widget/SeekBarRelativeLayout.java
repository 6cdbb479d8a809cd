/*
 * Wraps a SeekBar and a TextView label that follows the thumb and shows a minute value. Progress
 * is held in steps of MULTI_NUM per minute, offset by INIT_NUM, so minutes = progress / 60 +
 * INIT_NUM. initSeekBar must be called after the child views exist, because it finds them, sets
 * the range, records the label's base margin and installs the forwarding listener. Before that
 * call, setProgress and setEnabled do nothing and getProcess returns 0.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralatro.rbmanager.R;

import java.util.Objects;

public class SeekBarRelativeLayout extends RelativeLayout {
    /**
     * This is the label's left margin from the layout, read once in initSeekBar and added to every
     * computed position as a fixed offset.
     */
    private int textViewPaddingLeft = 0;
    /**
     * The number of SeekBar steps per displayed minute.
     */
    private static final int MULTI_NUM = 60;
    /**
     * These are defaults until initSeekBar replaces them. INIT_NUM is the minute value at progress
     * 0, and MAX_NUM is the span in minutes above it.
     */
    private int INIT_NUM = 15;
    private int MAX_NUM = 30;
    private SeekBar seekBar;
    private TextView textView;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    private Handler mHandler;

    public SeekBarRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setText(String text){
        textView.setText(text);
    }

    //设置TextView离左部距离，跟随SeekBar的滑动移动
    private void setMarginLeftForTextView(final int progress){
        if(Objects.nonNull(seekBar) && Objects.nonNull(textView)) {
                    RelativeLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                    // The usable track width, excluding the SeekBar's own padding.
                    int progressPixel = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
                    // Progress is scaled to that track. For example, progress 900 of max 1800 on a
                    // 600 px track gives 300 px.
                    layoutParams.leftMargin = (int) (((float) progress / (float) seekBar.getMax()) * progressPixel);
                    // Shifts to the track start and centres the label on the thumb. With
                    // paddingLeft 20, label width 40 and base margin 0, the 300 px above stays at
                    // 300.
                    layoutParams.leftMargin += seekBar.getPaddingLeft() - textView.getWidth() / 2 + textViewPaddingLeft;
                    // Integer division rounds down: progress 890 with INIT_NUM 15 shows 29.
                    setText(Integer.toString(progress / MULTI_NUM + INIT_NUM));
                    textView.setLayoutParams(layoutParams);
        }
    }
    public void setProgress(int progress) {
        if(Objects.nonNull(seekBar)){
            // Converts minutes to steps. For example, setProgress(20) with INIT_NUM 15 sets 300.
            seekBar.setProgress((int)((progress - INIT_NUM) * MULTI_NUM));
            setMarginLeftForTextView((int)((progress - INIT_NUM) * MULTI_NUM));
        }
    }
    @Override
    public void setEnabled(boolean enable){
        if(Objects.nonNull(seekBar)){
            seekBar.setEnabled(enable);
        }
    }
    public int getProcess() {
        if(Objects.nonNull(seekBar)){
            // Rounds down to whole minutes, the same way the label does.
            return seekBar.getProgress() / MULTI_NUM + INIT_NUM;
        }
        return 0;
    }

    public void initSeekBar(int init, int max) {
        mHandler = new Handler();
        INIT_NUM = init;
        MAX_NUM = max;
        seekBar = findViewById(R.id.seek_bar_relative_layout_seek_bar);
        textView = findViewById(R.id.seek_bar_relative_layout_text_view);
        TextView t1 = findViewById(R.id.min_text);
        TextView t2 = findViewById(R.id.max_text);
        t1.setText(INIT_NUM + "分钟");
        // The ints are added before the string joins them, so INIT_NUM 15 and MAX_NUM 30 show
        // "45分钟".
        t2.setText(INIT_NUM + MAX_NUM + "分钟");
        {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
            // Read before the listener first moves the label, so it still holds the margin from
            // the layout.
            textViewPaddingLeft = layoutParams.leftMargin;
        }
        if(Objects.nonNull(seekBar) && Objects.nonNull(textView)){
            // With the defaults this is 30 * 60 = 1800 steps.
            seekBar.setMax(MAX_NUM*MULTI_NUM);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setMarginLeftForTextView(progress);
                    if(Objects.nonNull(onSeekBarChangeListener)){
                        // The outer listener gets minutes, not raw steps, while the SeekBar
                        // argument is still the raw widget.
                        onSeekBarChangeListener.onProgressChanged(seekBar, progress / MULTI_NUM + INIT_NUM, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if(Objects.nonNull(onSeekBarChangeListener)){
                        onSeekBarChangeListener.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(Objects.nonNull(onSeekBarChangeListener)){
                        onSeekBarChangeListener.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }

    }

    // 滑动条调用方法
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        this.onSeekBarChangeListener = listener;
    }

}
