/*
 * Holds typed references to the views of the time-setting list item: two text buttons, two icons,
 * a nested RecyclerView and the version and total-time rows, all under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the ten children in a fixed order and either
 * builds the binding from all of them or throws for the first one absent. The fields are final, so
 * one binding stays tied to the view tree it was made from.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemAppTimeSettingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView ivTimeIcon;

  /**
   * Nested list inside the item; this class only finds it and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView timeVer;

  @NonNull
  public final LinearLayout timeVerLayout;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView totalTimeIcon;

  @NonNull
  public final RelativeLayout totalTimeLayout;

  @NonNull
  public final TextView tvIdxId;

  private ListItemAppTimeSettingListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull ImageView ivTimeIcon,
      @NonNull RecyclerView recyclerview, @NonNull TextView timeVer,
      @NonNull LinearLayout timeVerLayout, @NonNull TextView totalTime,
      @NonNull ImageView totalTimeIcon, @NonNull RelativeLayout totalTimeLayout,
      @NonNull TextView tvIdxId) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivTimeIcon = ivTimeIcon;
    this.recyclerview = recyclerview;
    this.timeVer = timeVer;
    this.timeVerLayout = timeVerLayout;
    this.totalTime = totalTime;
    this.totalTimeIcon = totalTimeIcon;
    this.totalTimeLayout = totalTimeLayout;
    this.tvIdxId = tvIdxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppTimeSettingListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppTimeSettingListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params and the
    // returned view is the item root, not the parent; attaching happens below instead.
    View root = inflater.inflate(R.layout.list_item_app_time_setting_list_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppTimeSettingListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // findChildViewById searches the children of rootView and their descendants, not rootView
    // itself, so an ID placed on the root would count as missing here.
    missingId: {
      // Checks run in field order; if both btn_delete and btn_edit were absent, the message names
      // only btn_delete because the first break ends the block.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }

      TextView btnEdit = ViewBindings.findChildViewById(rootView, R.id.btn_edit);
      if (btnEdit == null) {
        id = R.id.btn_edit;
        break missingId;
      }

      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_time_icon);
      if (ivTimeIcon == null) {
        id = R.id.iv_time_icon;
        break missingId;
      }

      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      TextView timeVer = ViewBindings.findChildViewById(rootView, R.id.time_ver);
      if (timeVer == null) {
        id = R.id.time_ver;
        break missingId;
      }

      LinearLayout timeVerLayout = ViewBindings.findChildViewById(rootView, R.id.time_ver_layout);
      if (timeVerLayout == null) {
        id = R.id.time_ver_layout;
        break missingId;
      }

      TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.total_time);
      if (totalTime == null) {
        id = R.id.total_time;
        break missingId;
      }

      ImageView totalTimeIcon = ViewBindings.findChildViewById(rootView, R.id.total_time_icon);
      if (totalTimeIcon == null) {
        id = R.id.total_time_icon;
        break missingId;
      }

      RelativeLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, R.id.total_time_layout);
      if (totalTimeLayout == null) {
        id = R.id.total_time_layout;
        break missingId;
      }

      TextView tvIdxId = ViewBindings.findChildViewById(rootView, R.id.tv_idx_id);
      if (tvIdxId == null) {
        id = R.id.tv_idx_id;
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ListItemAppTimeSettingListLayoutBinding((LinearLayout) rootView, btnDelete,
          btnEdit, ivTimeIcon, recyclerview, timeVer, timeVerLayout, totalTime, totalTimeIcon,
          totalTimeLayout, tvIdxId);
    }
    // Only reached through a break, so id always holds the first missing view's ID; a missing
    // tv_idx_id, for example, gives a message ending in id/tv_idx_id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so every public field can
    // be read without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
