/*
 * Binds the list_item_district_layout layout, a RelativeLayout root holding a select icon and a
 * text view, to typed fields. inflate builds the tree and delegates to bind, which requires both
 * children and names the first missing one in a NullPointerException.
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

public final class ListItemDistrictLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView text;

  private ListItemDistrictLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDistrictLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDistrictLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. The parent
    // only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.list_item_district_layout, parent, false);
    // Requires a non-null parent when true, since addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDistrictLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run select_icon first, then text, so if both are absent only select_icon is
    // reported.
    missingId: {
      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ListItemDistrictLayoutBinding((RelativeLayout) rootView, selectIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
