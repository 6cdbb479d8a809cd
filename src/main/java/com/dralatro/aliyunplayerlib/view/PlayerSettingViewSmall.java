/*
 * A compact settings panel built from layout_ali_player_setting_small. It uses the same view ids
 * as the default settings panel: five speed choices, four loop modes and two scale modes.
 * initViews finds them all and then hides the panel, so it appears only when a caller makes it
 * visible. Getters expose each option for listeners and selection styling. hideLoopViews drops the
 * loop section.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dralatro.aliyunplayerlib.R;

public class PlayerSettingViewSmall extends PlayerViewBase {

    /**
     * The speed option views, named after the suffix of their view ids and handed out unchanged by
     * the matching getters.
     */
    private TextView mSpeedView_0_5;
    private TextView mSpeedView_0_7_5;
    private TextView mSpeedView_1_0;
    private TextView mSpeedView_1_2_5;
    private TextView mSpeedView_1_5;


    /**
     * These two views exist only so hideLoopViews can collapse the loop title and container, and
     * no getter exposes them.
     */
    private View mLoopType;
    private View mLoopLayout;
    private TextView mLoopViewSequence;
    private TextView mLoopViewSingle;
    private TextView mLoopViewAll;
    private TextView mLoopViewRandom;

    private TextView mScaleViewFitWithCropping;
    private TextView mScaleViewFitWithAspectRatio;

    public PlayerSettingViewSmall(Context context) {
        super(context);
    }

    public PlayerSettingViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerSettingViewSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutXml() {
        return R.layout.layout_ali_player_setting_small;
    }

    @Override
    protected void initViews() {

        mSpeedView_0_5 = findViewById(R.id.ali_player_speed_0_5);
        mSpeedView_0_7_5 = findViewById(R.id.ali_player_speed_0_7_5);
        mSpeedView_1_0 = findViewById(R.id.ali_player_speed_1_0);
        mSpeedView_1_2_5 = findViewById(R.id.ali_player_speed_1_2_5);
        mSpeedView_1_5 = findViewById(R.id.ali_player_speed_1_5);

        // findViewById gives null for either id that the small layout omits, and hideLoopViews
        // checks for that case.
        mLoopType = findViewById(R.id.ali_player_loop_type);
        mLoopLayout = findViewById(R.id.ali_player_loop_layout);
        mLoopViewSequence = findViewById(R.id.ali_player_loop_sequence);
        mLoopViewSingle = findViewById(R.id.ali_player_loop_single);
        mLoopViewAll = findViewById(R.id.ali_player_loop_all);
        mLoopViewRandom = findViewById(R.id.ali_player_loop_random);

        mScaleViewFitWithCropping = findViewById(R.id.ali_player_scale_fit_with_cropping);
        mScaleViewFitWithAspectRatio = findViewById(R.id.ali_player_scale_fit_with_aspect_ratio);

        // Hiding after the lookups makes the panel start GONE regardless of the visibility set in
        // layout_ali_player_setting_small.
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
     * It collapses the loop title and container but leaves the four loop option fields as they
     * are, still returned by their getters. There is no matching method to restore the section,
     * and repeated calls change nothing further.
     */
    public void hideLoopViews() {
        // The title view is checked on its own, so a missing id skips it rather than throwing.
        if (mLoopType != null) {
            mLoopType.setVisibility(View.GONE);
        }
        // The container has its own check, so it is hidden even when the title view is absent.
        if (mLoopLayout != null) {
            mLoopLayout.setVisibility(View.GONE);
        }
    }
}
