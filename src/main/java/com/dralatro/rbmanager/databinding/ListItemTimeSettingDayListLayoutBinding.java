/*
 * Binds list_item_time_setting_day_list_layout, a RelativeLayout row, to its day TextView and an
 * icon ImageView. The inflate overloads build the row and call bind, which looks up day, then
 * icon. It throws a NullPointerException with the resource name of the first id not found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemTimeSettingDayListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView icon;

  private ListItemTimeSettingDayListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView day, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.day = day;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimeSettingDayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTimeSettingDayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is not passed to the inflater, so the row root comes back and is bound. When
    // attachToParent is true it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_time_setting_day_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimeSettingDayListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new ListItemTimeSettingDayListLayoutBinding((RelativeLayout) rootView, day, icon);
    }
    // Only reachable through a break, so id names the missing view. A row lacking day reports day
    // even if icon is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
