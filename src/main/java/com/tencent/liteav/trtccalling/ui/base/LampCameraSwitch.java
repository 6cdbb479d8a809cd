/*
 * A camera-mode toggle that inflates its own layout and shows which of two cameras is active,
 * using a sliding background, two scaling icons and two label colors. It forwards taps on its two
 * mode areas to a CameraSwitchListener. The constructors only inflate the layout and cache the
 * child views. Click handlers are attached in onAttachedToWindow, so setListener must be called
 * before the user can tap. The visuals change only when the host calls setLampCameraStatus;
 * tapping never updates them.
 */
package com.tencent.liteav.trtccalling.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.trtccalling.R;

public class LampCameraSwitch extends RelativeLayout {
    private Context     mContext;
    private View        moveView;
    private ImageView   topIv;
    private ImageView   frontIv;
    private TextView    topTv;
    private TextView    frontTv;
    /**
     * Receives tap callbacks; it must be set before either mode area is tapped, since the click
     * handlers call it directly.
     */
    private CameraSwitchListener listener;

    public LampCameraSwitch(Context context) {
        super(context);
        initView(context);
    }

    public LampCameraSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LampCameraSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Handlers are bound on every attach; setOnClickListener replaces the earlier handler, so
        // reattaching still leaves one handler per area.
        initData();
        initListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public CameraSwitchListener getListener() {
        return listener;
    }

    public void setListener(CameraSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Called from every constructor, so the cached child views are ready before
     * setLampCameraStatus can be called; inflating with this as parent lets findViewById resolve
     * the children.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.trc_lamp_camera_switch_layout, this);

        moveView = findViewById(R.id.lamp_move_bg);
        topIv = findViewById(R.id.lamp_top_iv);
        frontIv = findViewById(R.id.lamp_front_iv);
        topTv = findViewById(R.id.lamp_top_tv);
        frontTv = findViewById(R.id.lamp_front_tv);
    }

    /**
     * A value of 0 selects the top-camera state; any other value, e.g. 1 or -1, selects the
     * front-camera state with mirrored animations.
     */
    public void setLampCameraStatus(int cameraValue){
        Log.v("setLampCameraStatus","cameraValue= "+cameraValue);
        // Running animations are cleared first so a quick second call starts from the new state
        // rather than overlapping the previous one.
        moveView.clearAnimation();
        topIv.clearAnimation();
        frontIv.clearAnimation();
        // Fresh Animation objects are loaded on each call, so a listener attached here never lands
        // on an animation from an earlier call.
        Animation scaleSmall = AnimationUtils.loadAnimation(mContext, R.anim.scale_small);
        Animation scaleBig = AnimationUtils.loadAnimation(mContext, R.anim.scale_big);
        Animation animation;
        if (cameraValue == 0) {
             animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_left);
            topIv.startAnimation(scaleBig);
            frontIv.startAnimation(scaleSmall);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Label colors switch only when the slide finishes, not when it starts; the
                    // light color marks the top label as active.
                    topTv.setTextColor(Color.parseColor("#f4f4f4"));
                    frontTv.setTextColor(Color.parseColor("#8b8b92"));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_right);
            topIv.startAnimation(scaleSmall);
            frontIv.startAnimation(scaleBig);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topTv.setTextColor(Color.parseColor("#8b8b92"));
                    frontTv.setTextColor(Color.parseColor("#f4f4f4"));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The slide starts only after its listener is attached, so the color change in
        // onAnimationEnd applies to this run.
        moveView.startAnimation(animation);
    }

    private void initListener() {
        // The for_mode area reports the front camera and top_mode reports the top camera.
        findViewById(R.id.for_mode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.switchToFrontCamera();
            }
        });
        findViewById(R.id.top_mode).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.switchToTopCamera();
            }
        });
    }

    private void initData() {

    }

    /**
     * Implemented by the host to perform the actual camera change; each method runs once per tap
     * on its area.
     */
    public interface CameraSwitchListener{
        void switchToTopCamera();
        void switchToFrontCamera();
    }
}
