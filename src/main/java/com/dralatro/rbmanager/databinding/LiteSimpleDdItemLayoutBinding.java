/*
 * Wraps one inflated item layout whose root is a LinearLayout and holds typed references to twelve
 * of its child views, each found by id. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child in a fixed order. It then builds the binding or throws, naming the first id it could
 * not find. The constructor is private and called only from bind, so every instance has passed all
 * twelve checks and its fields never change afterwards.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Binding class for the layout file res/layout/lite_simple_dd_item_layout.xml.
 */
public final class LiteSimpleDdItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Kept private so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDdM;

  @NonNull
  public final LinearLayout ddLevel1Content;

  @NonNull
  public final LinearLayout ddTitleContent;

  @NonNull
  public final ImageView ivDdIcon;

  @NonNull
  public final ImageView ivDdLevel2;

  @NonNull
  public final LinearLayout layoutDd;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout rlDd;

  @NonNull
  public final RelativeLayout rlDdLevel2;

  @NonNull
  public final SwitchButton switchDd;

  /**
   * Typed as a plain View, unlike switchDd, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View switchDdCopy;

  @NonNull
  public final TextView tvSimpleTitle;

  /**
   * Called only from bind, after each argument has been checked against null, so every public
   * field refers to a view that really exists in the inflated layout.
   */
  private LiteSimpleDdItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDdM,
      @NonNull LinearLayout ddLevel1Content, @NonNull LinearLayout ddTitleContent,
      @NonNull ImageView ivDdIcon, @NonNull ImageView ivDdLevel2, @NonNull LinearLayout layoutDd,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout rlDd,
      @NonNull RelativeLayout rlDdLevel2, @NonNull SwitchButton switchDd,
      @NonNull View switchDdCopy, @NonNull TextView tvSimpleTitle) {
    this.rootView = rootView;
    this.cbDdM = cbDdM;
    this.ddLevel1Content = ddLevel1Content;
    this.ddTitleContent = ddTitleContent;
    this.ivDdIcon = ivDdIcon;
    this.ivDdLevel2 = ivDdLevel2;
    this.layoutDd = layoutDd;
    this.listRoot = listRoot;
    this.rlDd = rlDd;
    this.rlDdLevel2 = rlDdLevel2;
    this.switchDd = switchDd;
    this.switchDdCopy = switchDdCopy;
    this.tvSimpleTitle = tvSimpleTitle;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout. This matches the cast in bind, so callers
   * can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSimpleDdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent from which to build layout parameters for the
    // root, and false keeps the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSimpleDdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself rather than the
    // parent. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.lite_simple_dd_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSimpleDdItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // exactly the view that was not found. Because the steps run in this order, a layout missing
    // both cb_dd_m and tv_simple_title reports cb_dd_m.
    missingId: {
      id = R.id.cb_dd_m;
      CheckBox cbDdM = ViewBindings.findChildViewById(rootView, id);
      if (cbDdM == null) {
        break missingId;
      }

      id = R.id.dd_level_1_content;
      LinearLayout ddLevel1Content = ViewBindings.findChildViewById(rootView, id);
      if (ddLevel1Content == null) {
        break missingId;
      }

      id = R.id.dd_title_content;
      LinearLayout ddTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (ddTitleContent == null) {
        break missingId;
      }

      id = R.id.iv_dd_icon;
      ImageView ivDdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDdIcon == null) {
        break missingId;
      }

      id = R.id.iv_dd_level2;
      ImageView ivDdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDdLevel2 == null) {
        break missingId;
      }

      id = R.id.layout_dd;
      LinearLayout layoutDd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDd == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.rl_dd;
      RelativeLayout rlDd = ViewBindings.findChildViewById(rootView, id);
      if (rlDd == null) {
        break missingId;
      }

      id = R.id.rl_dd_level2;
      RelativeLayout rlDdLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDdLevel2 == null) {
        break missingId;
      }

      id = R.id.switch_dd;
      SwitchButton switchDd = ViewBindings.findChildViewById(rootView, id);
      if (switchDd == null) {
        break missingId;
      }

      id = R.id.switch_dd_copy;
      View switchDdCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchDdCopy == null) {
        break missingId;
      }

      id = R.id.tv_simple_title;
      TextView tvSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and that check happens only after the children were found.
      return new LiteSimpleDdItemLayoutBinding((LinearLayout) rootView, cbDdM, ddLevel1Content,
          ddTitleContent, ivDdIcon, ivDdLevel2, layoutDd, listRoot, rlDd, rlDdLevel2, switchDd,
          switchDdCopy, tvSimpleTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing checkbox is reported
    // ending in id/cb_dd_m. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
