/*
 * Holds the location_history_list_empty tree, whose RelativeLayout root contains a TextView and an
 * ImageView. inflate creates the tree and passes it to bind. bind looks the two children up by id
 * in a fixed order and only then builds the holder; a missing child makes bind throw rather than
 * return.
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

public final class LocationHistoryListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  private LocationHistoryListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a detached tree with no parent, which the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHistoryListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_history_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryListEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.empty_text;
      // emptyText is checked first, so when both children are absent the error names empty_text,
      // not icon.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even when both
      // children exist.
      return new LocationHistoryListEmptyBinding((RelativeLayout) rootView, emptyText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
