/*
 * Wraps an item layout whose LinearLayout root holds two groups of containers, a switch with a
 * matching copy view, an unread-marker image and two count labels. Callers inflate through either
 * inflate method or pass an existing view to bind. Both routes end in bind, which finds all nine
 * children in a fixed order and returns a binding only when every one exists. The private
 * constructor is used only by bind, and all fields are final.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * Binding class for the layout file res/layout/lite_white_apply_item_layout.xml.
 */
public final class LiteWhiteApplyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found by its own id; this binding only holds the reference and never changes its
   * visibility or image.
   */
  @NonNull
  public final ImageView applyMessageUnread;

  /**
   * llApply and llApplyItem are separate LinearLayout lookups, as are llWhite and llWhiteItem.
   * Each of the four must exist.
   */
  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llApplyItem;

  @NonNull
  public final LinearLayout llWhite;

  @NonNull
  public final LinearLayout llWhiteItem;

  @NonNull
  public final SwitchButton switchAppletLimit;

  @NonNull
  public final View switchAppletLimitCopy;

  /**
   * tvApplyCount and whiteCountId are both TextViews. Their ids follow different naming patterns,
   * so searching for one name does not find the other.
   */
  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView whiteCountId;

  /**
   * Parameter order must match the call in bind. Four LinearLayout and two TextView parameters
   * share types, so a swap would compile but bind the wrong views.
   */
  private LiteWhiteApplyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyMessageUnread, @NonNull LinearLayout llApply,
      @NonNull LinearLayout llApplyItem, @NonNull LinearLayout llWhite,
      @NonNull LinearLayout llWhiteItem, @NonNull SwitchButton switchAppletLimit,
      @NonNull View switchAppletLimitCopy, @NonNull TextView tvApplyCount,
      @NonNull TextView whiteCountId) {
    this.rootView = rootView;
    this.applyMessageUnread = applyMessageUnread;
    this.llApply = llApply;
    this.llApplyItem = llApplyItem;
    this.llWhite = llWhite;
    this.llWhiteItem = llWhiteItem;
    this.switchAppletLimit = switchAppletLimit;
    this.switchAppletLimitCopy = switchAppletLimitCopy;
    this.tvApplyCount = tvApplyCount;
    this.whiteCountId = whiteCountId;
  }

  /**
   * Returns the root with its LinearLayout type, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteWhiteApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are built and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteWhiteApplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.lite_white_apply_item_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteWhiteApplyItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // Each step sets id before searching, so a break leaves it naming the missing view.
    // apply_message_unread is checked first and wins when several are absent.
    missingId: {
      id = R.id.apply_message_unread;
      ImageView applyMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (applyMessageUnread == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_apply_item;
      LinearLayout llApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItem == null) {
        break missingId;
      }

      id = R.id.ll_white;
      LinearLayout llWhite = ViewBindings.findChildViewById(rootView, id);
      if (llWhite == null) {
        break missingId;
      }

      id = R.id.ll_white_item;
      LinearLayout llWhiteItem = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteItem == null) {
        break missingId;
      }

      id = R.id.switch_applet_limit;
      SwitchButton switchAppletLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchAppletLimit == null) {
        break missingId;
      }

      // Checked separately from switch_applet_limit, so a layout with only the switch still fails
      // here.
      id = R.id.switch_applet_limit_copy;
      View switchAppletLimitCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchAppletLimitCopy == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.white_count_id;
      TextView whiteCountId = ViewBindings.findChildViewById(rootView, id);
      if (whiteCountId == null) {
        break missingId;
      }

      // Reached only with all nine views found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LiteWhiteApplyItemLayoutBinding((LinearLayout) rootView, applyMessageUnread,
          llApply, llApplyItem, llWhite, llWhiteItem, switchAppletLimit, switchAppletLimitCopy,
          tvApplyCount, whiteCountId);
    }
    // Converts the missing id to its full resource name, for example ending in id/white_count_id,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
