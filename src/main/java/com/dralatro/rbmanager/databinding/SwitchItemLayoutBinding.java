/*
 * Binds the switch_item_layout layout, rooted at a RelativeLayout, to typed references for its
 * image views, image button, nested LinearLayout, two plain views and a name TextView. inflate
 * creates the view tree and hands it to bind. bind checks each required id under the root in a
 * fixed order. It builds the binding only when all eight are present, and throws for the first
 * absent one otherwise.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class SwitchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  /**
   * Typed only as View, so callers get just the View API for it unless they cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivPadStatus;

  @NonNull
  public final ImageButton rightIcon;

  /**
   * The root RelativeLayout itself, the same object that getRoot returns. It is not looked up by
   * id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView userName;

  private SwitchItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeImg,
      @NonNull View bgView, @NonNull ImageView headImage, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivPadStatus, @NonNull ImageButton rightIcon,
      @NonNull RelativeLayout root, @NonNull View spaceView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.bgView = bgView;
    this.headImage = headImage;
    this.itemLayout = itemLayout;
    this.ivPadStatus = ivPadStatus;
    this.rightIcon = rightIcon;
    this.root = root;
    this.spaceView = spaceView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent contributes only layout parameters. addView
    // below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being looked up at each step. Leaving the labelled block on a null result
    // keeps that id for the error message. For example, if item_layout is missing, the message
    // names item_layout and the lookups after it never run.
    missingId: {
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_pad_status;
      ImageView ivPadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPadStatus == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Cast instead of looked up, so no null check applies. A root that is not a RelativeLayout
      // fails here with ClassCastException, before space_view and user_name are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new SwitchItemLayoutBinding((RelativeLayout) rootView, badgeImg, bgView, headImage,
          itemLayout, ivPadStatus, rightIcon, root, spaceView, userName);
    }
    // getResourceName yields a package:id/entry string, which concat appends to the fixed prefix
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
