/*
 * Pen-settings panel that turns taps on its controls into calls on a host-supplied OnListener. It
 * has a stroke-size seek bar snapped to three widths, five mutually exclusive color buttons, and
 * two action buttons that call roll() and clear(). The fragment keeps no drawing state of its own
 * beyond which color image is marked. Every event is dropped while no listener is set, and no
 * presenter is created.
 */
package com.dralatro.rbmanager.modeule.homework.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;

public class HuaBiFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept as fields so resetCheckedStatus can switch all five back to their unchecked images
     * before one is marked.
     */
    ImageView ivRed;
    ImageView ivOrange;
    ImageView ivBlue;
    ImageView ivYellow;
    ImageView ivPurple;
    /**
     * Null until setOnListener is called; each callback checks it, so earlier taps have no effect.
     */
    OnListener onListener;

    /**
     * Arguments are empty; the fragment takes no parameters.
     */
    public static HuaBiFragment newInstance() {

        HuaBiFragment instance = new HuaBiFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        SeekBar seekbarSize = view.findViewById(R.id.seekbar_huabi_size);
        seekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the thumb on release, for example 60 snaps to 50 and sends width 10f, 20
                // snaps to 0 with 4f, and 80 snaps to 100 with 15f; dragging alone sends nothing.
                int progress = seekBar.getProgress();
                float paintStrokeWidth = 0f;
                if (progress < 25) {
                    paintStrokeWidth = 4f;
                    seekBar.setProgress(0);
                } else if (progress >= 25 && progress <= 75) {
                    seekBar.setProgress(50);
                    paintStrokeWidth = 10f;
                } else {
                    seekBar.setProgress(100);
                    paintStrokeWidth = 15f;
                }
                // Sent only after the thumb is released and snapped, so the listener gets one
                // value per gesture.
                if (onListener != null) {
                    onListener.paintStrokeWidth(paintStrokeWidth);
                }
            }
        });

        ivRed = view.findViewById(R.id.ib_inspect_red);
        ivRed.setOnClickListener(this);

        ivOrange = view.findViewById(R.id.ib_inspect_orange);
        ivOrange.setOnClickListener(this);

        ivBlue = view.findViewById(R.id.ib_inspect_blue);
        ivBlue.setOnClickListener(this);

        ivYellow = view.findViewById(R.id.ib_inspect_yellow);
        ivYellow.setOnClickListener(this);

        ivPurple = view.findViewById(R.id.ib_inspect_purple);
        ivPurple.setOnClickListener(this);

        view.findViewById(R.id.ib_inspect_huabi_roll).setOnClickListener(this);
        view.findViewById(R.id.ib_inspect_huabi_del).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_hua_bi;
    }

    /**
     * No presenter, since the panel only forwards events to its listener.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each color case unmarks all five buttons and then marks the tapped one, so at most one
        // shows as checked.
        switch (v.getId()) {
            case R.id.ib_inspect_red:
                resetCheckedStatus();
                ivRed.setImageResource(R.drawable.inspect_red_checked);
                if (onListener != null) {
                    onListener.selectedColor(getResources().getColor(R.color.hw_red));
                }
                break;
            case R.id.ib_inspect_orange:
                resetCheckedStatus();
                ivOrange.setImageResource(R.drawable.inspect_orange_cheked);
                if (onListener != null) {
                    onListener.selectedColor(getResources().getColor(R.color.hw_orange));
                }
                break;
            case R.id.ib_inspect_blue:
                resetCheckedStatus();
                ivBlue.setImageResource(R.drawable.inspect_blue_cheked);
                if (onListener != null) {
                    onListener.selectedColor(getResources().getColor(R.color.hw_blue));
                }
                break;
            case R.id.ib_inspect_yellow:
                resetCheckedStatus();
                ivYellow.setImageResource(R.drawable.inspect_yel_cheked);
                if (onListener != null) {
                    onListener.selectedColor(getResources().getColor(R.color.hw_yellow));
                }
                break;

            case R.id.ib_inspect_purple:
                resetCheckedStatus();
                ivPurple.setImageResource(R.drawable.inspect_purple_cheked);
                if (onListener != null) {
                    onListener.selectedColor(getResources().getColor(R.color.hw_purple));
                }
                break;
            // The action buttons leave the color marking and stroke width unchanged.
            case R.id.ib_inspect_huabi_roll:
                if (onListener != null) {
                    onListener.roll();
                }
                break;
            case R.id.ib_inspect_huabi_del:
                if (onListener != null) {
                    onListener.clear();
                }
                break;
        }
    }

    /**
     * Resets the images only; it does not notify the listener of any color change.
     */
    private void resetCheckedStatus() {
        ivRed.setImageResource(R.drawable.inspect_red_unchecked);
        ivOrange.setImageResource(R.drawable.inspect_orange_uncheked);
        ivBlue.setImageResource(R.drawable.inspect_blue_uncheked);
        ivYellow.setImageResource(R.drawable.inspect_yel_uncheked);
        ivPurple.setImageResource(R.drawable.inspect_purple_uncheked);
    }

    /**
     * Implemented by the host to receive the chosen color as a resolved color int, the snapped
     * stroke width, and the roll and clear actions.
     */
    public interface OnListener {
        void selectedColor(int color);

        void roll();

        void clear();

        void paintStrokeWidth(float paintStrokeWidth);//线条粗细

    }
}
