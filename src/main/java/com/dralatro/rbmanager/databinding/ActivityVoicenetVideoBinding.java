/*
 * Gives typed access to the views of the activity_voicenet_video layout so callers can reach its
 * buttons, labels and two FrameLayout containers without repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every required child and hands all of them to the private
 * constructor. Every field is final and set once there, so a binding always refers to the views of
 * the one tree it was made from. bind throws an exception naming the first child it cannot find.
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

import com.dralatro.rbmanager.R;
import com.tencent.liteav.trtccalling.ui.common.RoundCornerImageView;

/**
 * The layout's root is a RelativeLayout, so bind casts the root view to that type, and getRoot
 * returns it with that type.
 */
public final class ActivityVoicenetVideoBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomCrlLl;

  @NonNull
  public final ImageView ivDialing;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMute;

  /**
   * The view bound here must be a RoundCornerImageView or a subclass of it, or the lookup in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivSponsorAvatar;

  @NonNull
  public final LinearLayout llAudioContrl;

  @NonNull
  public final LinearLayout llDialing;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSwitchAudioCall;

  @NonNull
  public final LinearLayout llSwitchBoard;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final LinearLayout switchCamera;

  /**
   * trcVideo1 and trcVideo2 are FrameLayouts while trcVideo1Layout is a LinearLayout, so a layout
   * change that swaps these types must also change the declarations here.
   */
  @NonNull
  public final FrameLayout trcVideo1;

  @NonNull
  public final LinearLayout trcVideo1Layout;

  @NonNull
  public final FrameLayout trcVideo2;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final TextView tvSponsorUserName;

  @NonNull
  public final TextView tvSponsorVideoTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityVoicenetVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomCrlLl, @NonNull ImageView ivDialing,
      @NonNull ImageView ivHandsfree, @NonNull ImageView ivHangup, @NonNull ImageView ivMute,
      @NonNull RoundCornerImageView ivSponsorAvatar, @NonNull LinearLayout llAudioContrl,
      @NonNull LinearLayout llDialing, @NonNull LinearLayout llHandsfree,
      @NonNull LinearLayout llHangup, @NonNull LinearLayout llMute,
      @NonNull LinearLayout llSwitchAudioCall, @NonNull LinearLayout llSwitchBoard,
      @NonNull LinearLayout rlBottom, @NonNull LinearLayout switchCamera,
      @NonNull FrameLayout trcVideo1, @NonNull LinearLayout trcVideo1Layout,
      @NonNull FrameLayout trcVideo2, @NonNull TextView tvHangup,
      @NonNull TextView tvSponsorUserName, @NonNull TextView tvSponsorVideoTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomCrlLl = bottomCrlLl;
    this.ivDialing = ivDialing;
    this.ivHandsfree = ivHandsfree;
    this.ivHangup = ivHangup;
    this.ivMute = ivMute;
    this.ivSponsorAvatar = ivSponsorAvatar;
    this.llAudioContrl = llAudioContrl;
    this.llDialing = llDialing;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.llSwitchAudioCall = llSwitchAudioCall;
    this.llSwitchBoard = llSwitchBoard;
    this.rlBottom = rlBottom;
    this.switchCamera = switchCamera;
    this.trcVideo1 = trcVideo1;
    this.trcVideo1Layout = trcVideo1Layout;
    this.trcVideo2 = trcVideo2;
    this.tvHangup = tvHangup;
    this.tvSponsorUserName = tvSponsorUserName;
    this.tvSponsorVideoTag = tvSponsorVideoTag;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the View type that the ViewBinding interface declares, so callers get the
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the root's
   * layout_ attributes from the XML are not applied until some caller adds the view to a
   * container.
   */
  @NonNull
  public static ActivityVoicenetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityVoicenetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent is used only to build the root's LayoutParams,
    // and the attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_voicenet_video, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the incomplete view stays in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the fixed order below and stops at the first one that is absent, so
   * later children are never looked up in that case.
   */
  @NonNull
  public static ActivityVoicenetVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the return and falls through to the error code, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.bottom_crl_ll;
      // The view is cast to the declared type of the variable, so a view with this id but of
      // another class throws a ClassCastException rather than yielding null.
      LinearLayout bottomCrlLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCrlLl == null) {
        break missingId;
      }

      id = R.id.iv_dialing;
      ImageView ivDialing = ViewBindings.findChildViewById(rootView, id);
      if (ivDialing == null) {
        break missingId;
      }

      id = R.id.iv_handsfree;
      ImageView ivHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsfree == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_sponsor_avatar;
      RoundCornerImageView ivSponsorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_audio_contrl;
      LinearLayout llAudioContrl = ViewBindings.findChildViewById(rootView, id);
      if (llAudioContrl == null) {
        break missingId;
      }

      id = R.id.ll_dialing;
      LinearLayout llDialing = ViewBindings.findChildViewById(rootView, id);
      if (llDialing == null) {
        break missingId;
      }

      id = R.id.ll_handsfree;
      LinearLayout llHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (llHandsfree == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_switch_audio_call;
      LinearLayout llSwitchAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAudioCall == null) {
        break missingId;
      }

      id = R.id.ll_switch_board;
      LinearLayout llSwitchBoard = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBoard == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      LinearLayout switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.trc_video_1;
      FrameLayout trcVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (trcVideo1 == null) {
        break missingId;
      }

      id = R.id.trc_video_1_layout;
      LinearLayout trcVideo1Layout = ViewBindings.findChildViewById(rootView, id);
      if (trcVideo1Layout == null) {
        break missingId;
      }

      id = R.id.trc_video_2;
      FrameLayout trcVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (trcVideo2 == null) {
        break missingId;
      }

      id = R.id.tv_hangup;
      TextView tvHangup = ViewBindings.findChildViewById(rootView, id);
      if (tvHangup == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_user_name;
      TextView tvSponsorUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorUserName == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_video_tag;
      TextView tvSponsorVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 22 children are found, so a root of another
      // type fails here with a ClassCastException.
      return new ActivityVoicenetVideoBinding((RelativeLayout) rootView, bottomCrlLl, ivDialing,
          ivHandsfree, ivHangup, ivMute, ivSponsorAvatar, llAudioContrl, llDialing, llHandsfree,
          llHangup, llMute, llSwitchAudioCall, llSwitchBoard, rlBottom, switchCamera, trcVideo1,
          trcVideo1Layout, trcVideo2, tvHangup, tvSponsorUserName, tvSponsorVideoTag, tvTime);
    }
    // Example: if iv_dialing and iv_handsfree are found but iv_hangup is not, id still holds
    // R.id.iv_hangup, and getResourceName turns it into a package:id/iv_hangup name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
