/*
 * Plays a passed video in a VideoView built at run time, or loads a passed image into the layout's
 * ImageView with Glide. Playback is stopped when the activity is destroyed.
 */
package com.dralatro.rbmanager.modeule.cameraview.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;

/**
 * Full-screen preview of one picture (extra "image", a path or URL) or one video (extra "video", a Uri).
 */
public class VideoPreviewActivity extends BaseActivity<BasePresenter> {

    private VideoView mVideoView;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen only reads its intent extras and uses no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initData() {
        Uri video = getIntent().getParcelableExtra("video");
        String image = getIntent().getStringExtra("image");
        ImageView imageView = findViewById(R.id.iv_img_id);
        // The video wins when both extras are set; when neither is set, the layout is left as it
        // is.
        if (video != null) {
            imageView.setVisibility(View.GONE);
            // The VideoView is made here and added to fill ll_vv_id, so mVideoView stays null for
            // pictures and onDestroy skips stopping it.
            mVideoView = new VideoView(this);
            ((LinearLayout) findViewById(R.id.ll_vv_id)).addView(mVideoView,
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mVideoView.setVideoURI(video);
            mVideoView.start();
        } else if (image != null) {
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load(image).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null) {
            // Stops the video before the activity is torn down so that playback does not carry on.
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
