/*
 * Binds the list_item_setting row layout, whose root is a LinearLayout, to typed fields for its
 * badge, icon, divider view, switch and two text views. The inflate overloads build the view tree
 * and hand it to bind, which looks the children up one by one in field order and stops at the
 * first absent id. The resulting object only holds references, and callers read or change the
 * views themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ListItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final ConstraintLayout clItemId;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final View lineId;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final LinearLayout llItemId;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvContentId;

  @NonNull
  public final TextView tvNameId;

  private ListItemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImg,
      @NonNull ConstraintLayout clItemId, @NonNull ImageView ivIconId, @NonNull View lineId,
      @NonNull LinearLayout llItemId, @NonNull SwitchButton switchButton,
      @NonNull TextView tvContentId, @NonNull TextView tvNameId) {
    this.rootView = rootView;
    this.badgeImg = badgeImg;
    this.clItemId = clItemId;
    this.ivIconId = ivIconId;
    this.lineId = lineId;
    this.llItemId = llItemId;
    this.switchButton = switchButton;
    this.tvContentId = tvContentId;
    this.tvNameId = tvNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is never told to attach, so the
    // returned view is the layout root. Attaching is done by hand next, and a true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badge_img;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.cl_item_id;
      ConstraintLayout clItemId = ViewBindings.findChildViewById(rootView, id);
      if (clItemId == null) {
        break missingId;
      }

      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.line_id;
      View lineId = ViewBindings.findChildViewById(rootView, id);
      if (lineId == null) {
        break missingId;
      }

      // The root is taken as the item layout itself, so unlike the other fields it cannot be
      // missing. A ClassCastException arises instead if the root is not a LinearLayout.
      LinearLayout llItemId = (LinearLayout) rootView;

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_content_id;
      TextView tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tv_name_id;
      TextView tvNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvNameId == null) {
        break missingId;
      }

      return new ListItemSettingBinding((LinearLayout) rootView, badgeImg, clItemId, ivIconId,
          lineId, llItemId, switchButton, tvContentId, tvNameId);
    }
    // Reached only through a break, with id naming the first view not found. For example, if
    // switch_button is absent the message ends with its resource name, and tv_content_id and
    // tv_name_id are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
