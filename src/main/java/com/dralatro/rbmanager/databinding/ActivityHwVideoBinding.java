/*
 * Binds the twelve child views of the activity_hw_video layout under a LinearLayout root: image
 * and text views, two RelativeLayouts, a SeekBar and a VideoView from the imported player library.
 * inflate creates the root and hands it to bind. bind fetches each ID in a fixed order, stops at
 * the first absent one and throws, and otherwise passes all the views to the private constructor.
 * The fields are public and final, so callers read views directly from a binding that cannot
 * change after bind returns.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityHwVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView encourageCommit;

  @NonNull
  public final ImageView ibInspectMenu;

  @NonNull
  public final RelativeLayout rlAudioContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView shareCommit;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvCurPosition;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * This is the imported player class, not android.widget.VideoView, so the view declared at
   * video_play must be of that class.
   */
  @NonNull
  public final VideoView videoPlay;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityHwVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayPause,
      @NonNull TextView btnReturn, @NonNull TextView encourageCommit,
      @NonNull ImageView ibInspectMenu, @NonNull RelativeLayout rlAudioContainer,
      @NonNull SeekBar seekBar, @NonNull TextView shareCommit,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvCurPosition,
      @NonNull TextView tvDesc, @NonNull TextView tvTotalDuration, @NonNull VideoView videoPlay) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnReturn = btnReturn;
    this.encourageCommit = encourageCommit;
    this.ibInspectMenu = ibInspectMenu;
    this.rlAudioContainer = rlAudioContainer;
    this.seekBar = seekBar;
    this.shareCommit = shareCommit;
    this.titleContent = titleContent;
    this.tvCurPosition = tvCurPosition;
    this.tvDesc = tvDesc;
    this.tvTotalDuration = tvTotalDuration;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHwVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and the caller must attach it somewhere before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHwVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root. Attaching is then left
    // to addView, which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hw_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's subtree independently of the others. Their order only decides
   * which ID is reported when several views are missing.
   */
  @NonNull
  public static ActivityHwVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.encourage_commit;
      TextView encourageCommit = ViewBindings.findChildViewById(rootView, id);
      if (encourageCommit == null) {
        break missingId;
      }

      id = R.id.ib_inspect_menu;
      ImageView ibInspectMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibInspectMenu == null) {
        break missingId;
      }

      id = R.id.rl_audio_container;
      RelativeLayout rlAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share_commit;
      TextView shareCommit = ViewBindings.findChildViewById(rootView, id);
      if (shareCommit == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_cur_position;
      TextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPosition == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.video_play;
      // findChildViewById is generic with an unchecked cast, so a view of a different class at
      // this ID fails here with ClassCastException, not the NullPointerException below.
      VideoView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast requires activity_hw_video to have a LinearLayout at its top.
      return new ActivityHwVideoBinding((LinearLayout) rootView, btnPlayPause, btnReturn,
          encourageCommit, ibInspectMenu, rlAudioContainer, seekBar, shareCommit, titleContent,
          tvCurPosition, tvDesc, tvTotalDuration, videoPlay);
    }
    // id still holds the ID of the lookup that failed. For example, if seek_bar is missing,
    // btn_play_pause through rl_audio_container pass, id becomes R.id.seek_bar, and the message
    // names seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
