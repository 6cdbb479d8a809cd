/*
 * Gives typed access to the five views of the activity_video_preview layout, including an
 * AliPlayerView from the player library. Inflating by either overload leads to bind, which looks
 * up each id in order and throws when the first one is absent. Once all five are found, they are
 * stored in final fields through the private constructor. getRoot returns the FrameLayout the
 * views were found under.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.aliyunplayerlib.view.AliPlayerView;
import com.dralatro.rbmanager.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AliPlayerView aliPlayerView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView ivImgId;

  @NonNull
  public final LinearLayout llVvId;

  @NonNull
  public final RelativeLayout rlRet1Id;

  /**
   * Private, so every instance comes from bind with all five views already confirmed present.
   */
  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AliPlayerView aliPlayerView, @NonNull TextView btnReturn,
      @NonNull ImageView ivImgId, @NonNull LinearLayout llVvId,
      @NonNull RelativeLayout rlRet1Id) {
    this.rootView = rootView;
    this.aliPlayerView = aliPlayerView;
    this.btnReturn = btnReturn;
    this.ivImgId = ivImgId;
    this.llVvId = llVvId;
    this.rlRet1Id = rlRet1Id;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so bind always receives the layout's own root. A non-null
    // parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was not found.
      id = R.id.ali_player_view;
      // Assigned to AliPlayerView, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
      AliPlayerView aliPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerView == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_img_id;
      ImageView ivImgId = ViewBindings.findChildViewById(rootView, id);
      if (ivImgId == null) {
        break missingId;
      }

      id = R.id.ll_vv_id;
      LinearLayout llVvId = ViewBindings.findChildViewById(rootView, id);
      if (llVvId == null) {
        break missingId;
      }

      id = R.id.rl_ret1_id;
      RelativeLayout rlRet1Id = ViewBindings.findChildViewById(rootView, id);
      if (rlRet1Id == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityVideoPreviewBinding((FrameLayout) rootView, aliPlayerView, btnReturn,
          ivImgId, llVvId, rlRet1Id);
    }
    // Reached only by a break. The message gives the missing id's full resource name, for example
    // ending in id/ll_vv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
