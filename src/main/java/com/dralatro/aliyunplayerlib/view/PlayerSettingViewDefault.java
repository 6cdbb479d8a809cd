/*
 * A settings panel built from layout_ali_player_setting with five speed choices, four loop modes
 * and two scale modes, each a TextView. initViews finds every option by id and then sets the panel
 * GONE, so it stays hidden until a caller shows it. Callers get each option through its getter to
 * attach listeners or mark the current choice. hideLoopViews removes the loop section while the
 * speed and scale choices stay.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerSettingViewDefault extends PlayerViewBase {

    /**
     * There is one view per speed choice, and each field name repeats the suffix of its view id.
     */
    private TextView mSpeedView_0_5;
    private TextView mSpeedView_0_7_5;
    private TextView mSpeedView_1_0;
    private TextView mSpeedView_1_2_5;
    private TextView mSpeedView_1_5;


    /**
     * mLoopType and mLoopLayout have no getters and are used only by hideLoopViews to hide the
     * loop section.
     */
    private View mLoopType;
    private View mLoopLayout;
    private TextView mLoopViewSequence;
    private TextView mLoopViewSingle;
    private TextView mLoopViewAll;
    private TextView mLoopViewRandom;

    private TextView mScaleViewFitWithCropping;
    private TextView mScaleViewFitWithAspectRatio;

    public PlayerSettingViewDefault(Context context) {
        super(context);
    }

    public PlayerSettingViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerSettingViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_setting;
    }

    @Override
    protected void initViews() {

        mSpeedView_0_5 = findViewById(R.id.ali_player_speed_0_5);
        mSpeedView_0_7_5 = findViewById(R.id.ali_player_speed_0_7_5);
        mSpeedView_1_0 = findViewById(R.id.ali_player_speed_1_0);
        mSpeedView_1_2_5 = findViewById(R.id.ali_player_speed_1_2_5);
        mSpeedView_1_5 = findViewById(R.id.ali_player_speed_1_5);

        // These two may be null when the layout lacks the ids, which is why hideLoopViews checks
        // them before use.
        mLoopType = findViewById(R.id.ali_player_loop_type);
        mLoopLayout = findViewById(R.id.ali_player_loop_layout);
        mLoopViewSequence = findViewById(R.id.ali_player_loop_sequence);
        mLoopViewSingle = findViewById(R.id.ali_player_loop_single);
        mLoopViewAll = findViewById(R.id.ali_player_loop_all);
        mLoopViewRandom = findViewById(R.id.ali_player_loop_random);

        mScaleViewFitWithCropping = findViewById(R.id.ali_player_scale_fit_with_cropping);
        mScaleViewFitWithAspectRatio = findViewById(R.id.ali_player_scale_fit_with_aspect_ratio);

        // This comes after every lookup, so the panel always starts hidden even if the layout
        // marks it visible.
        setVisibility(View.GONE);
    }

    public TextView getSpeedView_0_5() {
        return mSpeedView_0_5;
    }

    public TextView getSpeedView_0_7_5() {
        return mSpeedView_0_7_5;
    }

    public TextView getSpeedView_1_0() {
        return mSpeedView_1_0;
    }

    public TextView getSpeedView_1_2_5() {
        return mSpeedView_1_2_5;
    }

    public TextView getSpeedView_1_5() {
        return mSpeedView_1_5;
    }

    public TextView getLoopViewSequence() {
        return mLoopViewSequence;
    }

    public TextView getLoopViewSingle() {
        return mLoopViewSingle;
    }

    public TextView getLoopViewAll() {
        return mLoopViewAll;
    }

    public TextView getLoopViewRandom() {
        return mLoopViewRandom;
    }

    public TextView getScaleViewFitWithCropping() {
        return mScaleViewFitWithCropping;
    }

    public TextView getScaleViewFitWithAspectRatio() {
        return mScaleViewFitWithAspectRatio;
    }

    /**
     * It hides only the loop title and the loop container. The four loop option fields are left
     * untouched and stay reachable through their getters. Nothing in this class shows the section
     * again, and calling this twice has the same result as calling it once.
     */
    public void hideLoopViews() {
        // The null check lets this layout omit the loop title without a NullPointerException here.
        if (mLoopType != null) {
            mLoopType.setVisibility(View.GONE);
        }
        // The container check is separate, so a layout that has only one of the two views still
        // has that one hidden.
        if (mLoopLayout != null) {
            mLoopLayout.setVisibility(View.GONE);
        }
    }
}
