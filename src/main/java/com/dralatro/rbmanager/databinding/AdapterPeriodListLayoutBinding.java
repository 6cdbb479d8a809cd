/*
 * Binds adapter_period_list_layout, a LinearLayout root with fourteen required child views:
 * buttons, date and time text, layouts, an icon and a divider view. inflate creates the tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up every child id in a
 * fixed sequence and builds the binding only if all fourteen are found. Otherwise it throws
 * NullPointerException naming the first missing id. Callers then reach each view through a final
 * public field rather than searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AdapterPeriodListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  /**
   * btnEdit is a LinearLayout, not a Button, so click handling for it is set on the layout.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final LinearLayout llTimeItem;

  @NonNull
  public final LinearLayout periodLl;

  @NonNull
  public final TextView timeVer;

  @NonNull
  public final RelativeLayout timeVerLayout;

  /**
   * totalLine is typed as a plain View, so any view kind carrying the total_line id passes bind.
   */
  @NonNull
  public final View totalLine;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final RelativeLayout totalTimeLayout;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvIdxId;

  /**
   * Fifteen positional arguments, eight of them TextViews or RelativeLayouts. Swapping two
   * arguments of the same type would compile but would bind fields to the wrong views, so the
   * order must match the field list.
   */
  private AdapterPeriodListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateTv, @NonNull ImageView ivTimeIcon,
      @NonNull LinearLayout llTimeItem, @NonNull LinearLayout periodLl, @NonNull TextView timeVer,
      @NonNull RelativeLayout timeVerLayout, @NonNull View totalLine, @NonNull TextView totalTime,
      @NonNull RelativeLayout totalTimeLayout, @NonNull TextView tvDateTitle,
      @NonNull TextView tvIdxId) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.ivTimeIcon = ivTimeIcon;
    this.llTimeItem = llTimeItem;
    this.periodLl = periodLl;
    this.timeVer = timeVer;
    this.timeVerLayout = timeVerLayout;
    this.totalLine = totalLine;
    this.totalTime = totalTime;
    this.totalTimeLayout = totalTimeLayout;
    this.tvDateTitle = tvDateTitle;
    this.tvIdxId = tvIdxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPeriodListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterPeriodListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent. bind
    // needs that root to search from, and the parent still provides layout params.
    View root = inflater.inflate(R.layout.adapter_period_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPeriodListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name it.
    int id;
    // The lookups run in the order of the field list, and the first null ends the block. For
    // example, if both date_tv and time_ver are absent, the fourth lookup fails first, so the
    // message names only date_tv. A fixed layout with a still-missing time_ver then fails on the
    // next bind.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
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

      id = R.id.period_ll;
      LinearLayout periodLl = ViewBindings.findChildViewById(rootView, id);
      if (periodLl == null) {
        break missingId;
      }

      id = R.id.time_ver;
      TextView timeVer = ViewBindings.findChildViewById(rootView, id);
      if (timeVer == null) {
        break missingId;
      }

      id = R.id.time_ver_layout;
      RelativeLayout timeVerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVerLayout == null) {
        break missingId;
      }

      id = R.id.total_line;
      View totalLine = ViewBindings.findChildViewById(rootView, id);
      if (totalLine == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      RelativeLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_idx_id;
      TextView tvIdxId = ViewBindings.findChildViewById(rootView, id);
      if (tvIdxId == null) {
        break missingId;
      }

      // All fourteen children exist at this point. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AdapterPeriodListLayoutBinding((LinearLayout) rootView, btnDelete, btnEdit,
          dateLayout, dateTv, ivTimeIcon, llTimeItem, periodLl, timeVer, timeVerLayout, totalLine,
          totalTime, totalTimeLayout, tvDateTitle, tvIdxId);
    }
    // getResourceName returns a name of the form package:id/entry, so the message names the view
    // instead of showing a bare int. The exception is a NullPointerException, not a resource
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
