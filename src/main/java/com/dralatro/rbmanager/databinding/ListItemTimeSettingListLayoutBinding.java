/*
 * Binds one inflated list_item_time_setting_list_layout row to typed references: twenty-two child
 * views found by id, plus the LinearLayout root. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up each id in a fixed order and builds an instance only when every lookup
 * succeeds. The first lookup that returns null stops the search and becomes a NullPointerException
 * naming that id. Each reference is final and set once by the private constructor, so a binding
 * keeps pointing at the same views for its whole life.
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
import com.suke.widget.SwitchButton;

public final class ListItemTimeSettingListLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind casts the view it is given
   * to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAntiSet;

  @NonNull
  public final TextView antiDeleteId;

  @NonNull
  public final LinearLayout antiSet;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final LinearLayout llTimeItem;

  @NonNull
  public final LinearLayout prevention;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTimeSettingId;

  @NonNull
  public final LinearLayout rlTimeSwitchId;

  @NonNull
  public final SwitchButton sbTime;

  @NonNull
  public final LinearLayout singleRest;

  @NonNull
  public final TextView singleRestTime;

  @NonNull
  public final LinearLayout singleUse;

  @NonNull
  public final TextView singleUseTime;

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

  /**
   * Private so that instances come only from bind, after every child view has been found non-null;
   * the parameters follow the field order one for one.
   */
  private ListItemTimeSettingListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAntiSet, @NonNull TextView antiDeleteId, @NonNull LinearLayout antiSet,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull ImageView ivTimeIcon,
      @NonNull LinearLayout llTimeItem, @NonNull LinearLayout prevention,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlTimeSettingId,
      @NonNull LinearLayout rlTimeSwitchId, @NonNull SwitchButton sbTime,
      @NonNull LinearLayout singleRest, @NonNull TextView singleRestTime,
      @NonNull LinearLayout singleUse, @NonNull TextView singleUseTime, @NonNull TextView timeVer,
      @NonNull LinearLayout timeVerLayout, @NonNull TextView totalTime,
      @NonNull ImageView totalTimeIcon, @NonNull RelativeLayout totalTimeLayout,
      @NonNull TextView tvIdxId) {
    this.rootView = rootView;
    this.addAntiSet = addAntiSet;
    this.antiDeleteId = antiDeleteId;
    this.antiSet = antiSet;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivTimeIcon = ivTimeIcon;
    this.llTimeItem = llTimeItem;
    this.prevention = prevention;
    this.recyclerview = recyclerview;
    this.rlTimeSettingId = rlTimeSettingId;
    this.rlTimeSwitchId = rlTimeSwitchId;
    this.sbTime = sbTime;
    this.singleRest = singleRest;
    this.singleRestTime = singleRestTime;
    this.singleUse = singleUse;
    this.singleUseTime = singleUseTime;
    this.timeVer = timeVer;
    this.timeVerLayout = timeVerLayout;
    this.totalTime = totalTime;
    this.totalTimeIcon = totalTimeIcon;
    this.totalTimeLayout = totalTimeLayout;
    this.tvIdxId = tvIdxId;
  }

  /**
   * Returns the exact view handed to bind, typed as LinearLayout; this is the view a caller adds
   * to a container or hands to a list holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static ListItemTimeSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for parent while
   * still returning the layout's own root instead of parent, which is the view bind needs.
   * Attaching then happens separately through addView, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ListItemTimeSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_time_setting_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the order decides which id is reported. Example: if
   * anti_delete_id and sb_time are both absent, the search stops at anti_delete_id, and only that
   * id appears in the exception.
   */
  @NonNull
  public static ListItemTimeSettingListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The only normal way out of this block is the return at its end; control reaches the code
    // after the block only through a break, which means a view was missing.
    missingId: {
      id = R.id.add_anti_set;
      // Each result is cast to its declared local type, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      TextView addAntiSet = ViewBindings.findChildViewById(rootView, id);
      if (addAntiSet == null) {
        break missingId;
      }

      id = R.id.anti_delete_id;
      TextView antiDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (antiDeleteId == null) {
        break missingId;
      }

      id = R.id.anti_set;
      LinearLayout antiSet = ViewBindings.findChildViewById(rootView, id);
      if (antiSet == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.ll_time_item;
      LinearLayout llTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (llTimeItem == null) {
        break missingId;
      }

      id = R.id.prevention;
      LinearLayout prevention = ViewBindings.findChildViewById(rootView, id);
      if (prevention == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_time_setting_id;
      RelativeLayout rlTimeSettingId = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSettingId == null) {
        break missingId;
      }

      id = R.id.rl_time_switch_id;
      LinearLayout rlTimeSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSwitchId == null) {
        break missingId;
      }

      id = R.id.sb_time;
      SwitchButton sbTime = ViewBindings.findChildViewById(rootView, id);
      if (sbTime == null) {
        break missingId;
      }

      id = R.id.single_rest;
      LinearLayout singleRest = ViewBindings.findChildViewById(rootView, id);
      if (singleRest == null) {
        break missingId;
      }

      id = R.id.single_rest_time;
      TextView singleRestTime = ViewBindings.findChildViewById(rootView, id);
      if (singleRestTime == null) {
        break missingId;
      }

      id = R.id.single_use;
      LinearLayout singleUse = ViewBindings.findChildViewById(rootView, id);
      if (singleUse == null) {
        break missingId;
      }

      id = R.id.single_use_time;
      TextView singleUseTime = ViewBindings.findChildViewById(rootView, id);
      if (singleUseTime == null) {
        break missingId;
      }

      id = R.id.time_ver;
      TextView timeVer = ViewBindings.findChildViewById(rootView, id);
      if (timeVer == null) {
        break missingId;
      }

      id = R.id.time_ver_layout;
      LinearLayout timeVerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVerLayout == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_icon;
      ImageView totalTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeIcon == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      RelativeLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_idx_id;
      TextView tvIdxId = ViewBindings.findChildViewById(rootView, id);
      if (tvIdxId == null) {
        break missingId;
      }

      // Only the children were checked above; the cast here is where a root that is not a
      // LinearLayout fails, with a ClassCastException.
      return new ListItemTimeSettingListLayoutBinding((LinearLayout) rootView, addAntiSet,
          antiDeleteId, antiSet, btnDelete, btnEdit, ivTimeIcon, llTimeItem, prevention,
          recyclerview, rlTimeSettingId, rlTimeSwitchId, sbTime, singleRest, singleRestTime,
          singleUse, singleUseTime, timeVer, timeVerLayout, totalTime, totalTimeIcon,
          totalTimeLayout, tvIdxId);
    }
    // getResourceName returns the qualified package:type/entry form, so the message reads like
    // "Missing required view with ID: com.dralatro.rbmanager:id/sb_time".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that lacks any
    // listed view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
