/*
 * Binds the provider list-item layout: a LinearLayout root with fourteen required descendants
 * covering delete and edit controls, a date row, a period area, a version row and a total-time row
 * with a separator line. The inflate overloads build the tree and pass it to bind, which fetches
 * each child in declaration order and builds the binding only when all are present. Several IDs
 * (btn_delete, btn_edit, time_ver_layout, tv_idx_id) also appear in the time-setting item, but
 * each binding resolves them only inside its own root, and the view types can differ between the
 * two layouts.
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

public final class ListItemAppctrlProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  /**
   * Here btn_edit is a LinearLayout, not a TextView as in the time-setting item, so TextView
   * methods such as setText are not available on it.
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
   * Declared as a plain View, so only View methods can be called on it without a cast.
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

  private ListItemAppctrlProviderLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ListItemAppctrlProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppctrlProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the item root rather than the parent, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_appctrl_provider_layout, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppctrlProviderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup searches below rootView only, so an ID set on the root itself would be reported
      // as missing.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }

      // The generic lookup result is assigned to a LinearLayout local; if the layout declared
      // another view class under btn_edit, the assignment throws ClassCastException before the
      // null check runs.
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, R.id.btn_edit);
      if (btnEdit == null) {
        id = R.id.btn_edit;
        break missingId;
      }

      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.date_layout);
      if (dateLayout == null) {
        id = R.id.date_layout;
        break missingId;
      }

      TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
      if (dateTv == null) {
        id = R.id.date_tv;
        break missingId;
      }

      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_time_icon);
      if (ivTimeIcon == null) {
        id = R.id.iv_time_icon;
        break missingId;
      }

      LinearLayout llTimeItem = ViewBindings.findChildViewById(rootView, R.id.ll_time_item);
      if (llTimeItem == null) {
        id = R.id.ll_time_item;
        break missingId;
      }

      LinearLayout periodLl = ViewBindings.findChildViewById(rootView, R.id.period_ll);
      if (periodLl == null) {
        id = R.id.period_ll;
        break missingId;
      }

      TextView timeVer = ViewBindings.findChildViewById(rootView, R.id.time_ver);
      if (timeVer == null) {
        id = R.id.time_ver;
        break missingId;
      }

      RelativeLayout timeVerLayout = ViewBindings.findChildViewById(rootView, R.id.time_ver_layout);
      if (timeVerLayout == null) {
        id = R.id.time_ver_layout;
        break missingId;
      }

      View totalLine = ViewBindings.findChildViewById(rootView, R.id.total_line);
      if (totalLine == null) {
        id = R.id.total_line;
        break missingId;
      }

      TextView totalTime = ViewBindings.findChildViewById(rootView, R.id.total_time);
      if (totalTime == null) {
        id = R.id.total_time;
        break missingId;
      }

      RelativeLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, R.id.total_time_layout);
      if (totalTimeLayout == null) {
        id = R.id.total_time_layout;
        break missingId;
      }

      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_date_title);
      if (tvDateTitle == null) {
        id = R.id.tv_date_title;
        break missingId;
      }

      TextView tvIdxId = ViewBindings.findChildViewById(rootView, R.id.tv_idx_id);
      if (tvIdxId == null) {
        id = R.id.tv_idx_id;
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ListItemAppctrlProviderLayoutBinding((LinearLayout) rootView, btnDelete, btnEdit,
          dateLayout, dateTv, ivTimeIcon, llTimeItem, periodLl, timeVer, timeVerLayout, totalLine,
          totalTime, totalTimeLayout, tvDateTitle, tvIdxId);
    }
    // Reached only via a break, so id is the first missing view in lookup order; if both date_tv
    // and tv_idx_id were absent, only date_tv is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces null fields, so callers can use every public field without a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
