/*
 * Binds video_board_view_layout, a RelativeLayout root holding thirteen children: an ImageView
 * boardMask, a FrameLayout container, ten numbered ImageViews and a LinearLayout. inflate turns
 * the resource into a view tree and hands it to bind. bind searches for each child id in a fixed
 * sequence and only then constructs the binding through the private constructor. No instance
 * exists with a missing child; the first absent id aborts binding with a NullPointerException
 * carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class VideoBoardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boardMask;

  @NonNull
  public final FrameLayout boardViewContainer;

  /**
   * imgView01 through imgView10 are separate fields, not an array, so indexing them by number
   * needs an explicit mapping to these fields.
   */
  @NonNull
  public final ImageView imgView01;

  @NonNull
  public final ImageView imgView02;

  @NonNull
  public final ImageView imgView03;

  @NonNull
  public final ImageView imgView04;

  @NonNull
  public final ImageView imgView05;

  @NonNull
  public final ImageView imgView06;

  @NonNull
  public final ImageView imgView07;

  @NonNull
  public final ImageView imgView08;

  @NonNull
  public final ImageView imgView09;

  @NonNull
  public final ImageView imgView10;

  @NonNull
  public final LinearLayout lyXuanfuView;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so each field is assigned a non-null
   * view exactly once.
   */
  private VideoBoardViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boardMask, @NonNull FrameLayout boardViewContainer,
      @NonNull ImageView imgView01, @NonNull ImageView imgView02, @NonNull ImageView imgView03,
      @NonNull ImageView imgView04, @NonNull ImageView imgView05, @NonNull ImageView imgView06,
      @NonNull ImageView imgView07, @NonNull ImageView imgView08, @NonNull ImageView imgView09,
      @NonNull ImageView imgView10, @NonNull LinearLayout lyXuanfuView) {
    this.rootView = rootView;
    this.boardMask = boardMask;
    this.boardViewContainer = boardViewContainer;
    this.imgView01 = imgView01;
    this.imgView02 = imgView02;
    this.imgView03 = imgView03;
    this.imgView04 = imgView04;
    this.imgView05 = imgView05;
    this.imgView06 = imgView06;
    this.imgView07 = imgView07;
    this.imgView08 = imgView08;
    this.imgView09 = imgView09;
    this.imgView10 = imgView10;
    this.lyXuanfuView = lyXuanfuView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBoardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false; the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBoardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the inflated layout root. Otherwise
    // it would return parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.video_board_view_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBoardViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Thirteen checks run in field order, and each overwrites id first, so a break carries the
    // failing id out of the block. Example: if img_view_05 and img_view_09 are both absent,
    // boardMask, the container and images 01 to 04 resolve. The fifth image check then breaks, and
    // only img_view_05 is reported.
    missingId: {
      id = R.id.board_mask;
      ImageView boardMask = ViewBindings.findChildViewById(rootView, id);
      if (boardMask == null) {
        break missingId;
      }

      id = R.id.board_view_container;
      FrameLayout boardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardViewContainer == null) {
        break missingId;
      }

      // The numbered image lookups run in ascending order, 01 to 10.
      id = R.id.img_view_01;
      ImageView imgView01 = ViewBindings.findChildViewById(rootView, id);
      if (imgView01 == null) {
        break missingId;
      }

      id = R.id.img_view_02;
      ImageView imgView02 = ViewBindings.findChildViewById(rootView, id);
      if (imgView02 == null) {
        break missingId;
      }

      id = R.id.img_view_03;
      ImageView imgView03 = ViewBindings.findChildViewById(rootView, id);
      if (imgView03 == null) {
        break missingId;
      }

      id = R.id.img_view_04;
      ImageView imgView04 = ViewBindings.findChildViewById(rootView, id);
      if (imgView04 == null) {
        break missingId;
      }

      id = R.id.img_view_05;
      ImageView imgView05 = ViewBindings.findChildViewById(rootView, id);
      if (imgView05 == null) {
        break missingId;
      }

      id = R.id.img_view_06;
      ImageView imgView06 = ViewBindings.findChildViewById(rootView, id);
      if (imgView06 == null) {
        break missingId;
      }

      id = R.id.img_view_07;
      ImageView imgView07 = ViewBindings.findChildViewById(rootView, id);
      if (imgView07 == null) {
        break missingId;
      }

      id = R.id.img_view_08;
      ImageView imgView08 = ViewBindings.findChildViewById(rootView, id);
      if (imgView08 == null) {
        break missingId;
      }

      id = R.id.img_view_09;
      ImageView imgView09 = ViewBindings.findChildViewById(rootView, id);
      if (imgView09 == null) {
        break missingId;
      }

      id = R.id.img_view_10;
      ImageView imgView10 = ViewBindings.findChildViewById(rootView, id);
      if (imgView10 == null) {
        break missingId;
      }

      id = R.id.ly_xuanfu_view;
      LinearLayout lyXuanfuView = ViewBindings.findChildViewById(rootView, id);
      if (lyXuanfuView == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root type throws ClassCastException
      // after all children were found.
      return new VideoBoardViewLayoutBinding((RelativeLayout) rootView, boardMask,
          boardViewContainer, imgView01, imgView02, imgView03, imgView04, imgView05, imgView06,
          imgView07, imgView08, imgView09, imgView10, lyXuanfuView);
    }
    // Converts the int id into its resource name, so the exception message is readable rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
