/*
 * Holds typed references to the views of layout fragment_lite_proq_q_q_h_d. inflate builds that
 * tree and hands its root to bind. bind looks up twelve required child views by id in a fixed
 * order and passes them to the private constructor. Unlike FragmentLiteProQQBinding, there is no
 * M-less checkbox, level-0 content, level1 image or level1 row. bind throws rather than return a
 * binding with any view absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class FragmentLiteProqQQHDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbQqhdM;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final ImageView ivQqhdIcon;

  @NonNull
  public final ImageView ivQqhdLevel2;

  @NonNull
  public final LinearLayout layoutQqhd;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final LinearLayout qqhdLevel1Content;

  @NonNull
  public final LinearLayout qqhdTitleContent;

  @NonNull
  public final RelativeLayout rlQqhd;

  @NonNull
  public final RelativeLayout rlQqhdLevel2;

  @NonNull
  public final SwitchButton switchQqhd;

  /**
   * Typed as plain View rather than SwitchButton, so switch methods need a cast.
   */
  @NonNull
  public final View switchQqhdCopy;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private FragmentLiteProqQQHDBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbQqhdM,
      @NonNull NestedScrollView contentContainer, @NonNull ImageView ivQqhdIcon,
      @NonNull ImageView ivQqhdLevel2, @NonNull LinearLayout layoutQqhd,
      @NonNull FrameLayout listRoot, @NonNull LinearLayout qqhdLevel1Content,
      @NonNull LinearLayout qqhdTitleContent, @NonNull RelativeLayout rlQqhd,
      @NonNull RelativeLayout rlQqhdLevel2, @NonNull SwitchButton switchQqhd,
      @NonNull View switchQqhdCopy) {
    this.rootView = rootView;
    this.cbQqhdM = cbQqhdM;
    this.contentContainer = contentContainer;
    this.ivQqhdIcon = ivQqhdIcon;
    this.ivQqhdLevel2 = ivQqhdLevel2;
    this.layoutQqhd = layoutQqhd;
    this.listRoot = listRoot;
    this.qqhdLevel1Content = qqhdLevel1Content;
    this.qqhdTitleContent = qqhdTitleContent;
    this.rlQqhd = rlQqhd;
    this.rlQqhdLevel2 = rlQqhdLevel2;
    this.switchQqhd = switchQqhd;
    this.switchQqhdCopy = switchQqhdCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteProqQQHDBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteProqQQHDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is the layout's root. The
    // optional attach happens by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lite_proq_q_q_h_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteProqQQHDBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first view that could
    // not be found.
    int id;
    // A break leaves the block and skips the return, falling through to the exception below.
    missingId: {
      id = R.id.cb_qqhd_m;
      CheckBox cbQqhdM = ViewBindings.findChildViewById(rootView, id);
      if (cbQqhdM == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_qqhd_icon;
      ImageView ivQqhdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQqhdIcon == null) {
        break missingId;
      }

      id = R.id.iv_qqhd_level2;
      ImageView ivQqhdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQqhdLevel2 == null) {
        break missingId;
      }

      id = R.id.layout_qqhd;
      LinearLayout layoutQqhd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQqhd == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      // For example, if qqhd_level_1_content is absent while the six earlier views exist, id is
      // R.id.qqhd_level_1_content when the break runs, and the message names it.
      id = R.id.qqhd_level_1_content;
      LinearLayout qqhdLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (qqhdLevel1Content == null) {
        break missingId;
      }

      id = R.id.qqhd_title_content;
      LinearLayout qqhdTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (qqhdTitleContent == null) {
        break missingId;
      }

      id = R.id.rl_qqhd;
      RelativeLayout rlQqhd = ViewBindings.findChildViewById(rootView, id);
      if (rlQqhd == null) {
        break missingId;
      }

      id = R.id.rl_qqhd_level2;
      RelativeLayout rlQqhdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQqhdLevel2 == null) {
        break missingId;
      }

      id = R.id.switch_qqhd;
      SwitchButton switchQqhd = ViewBindings.findChildViewById(rootView, id);
      if (switchQqhd == null) {
        break missingId;
      }

      id = R.id.switch_qqhd_copy;
      View switchQqhdCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchQqhdCopy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentLiteProqQQHDBinding((LinearLayout) rootView, cbQqhdM, contentContainer,
          ivQqhdIcon, ivQqhdLevel2, layoutQqhd, listRoot, qqhdLevel1Content, qqhdTitleContent,
          rlQqhd, rlQqhdLevel2, switchQqhd, switchQqhdCopy);
    }
    // The numeric id is turned back into its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
