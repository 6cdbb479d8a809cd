/*
 * Binds the list_item_more_home_hot_articals row, a RelativeLayout with two TextViews exposed as
 * articalTime and articalTitle. inflate creates the row from the layout and passes it to bind;
 * bind also accepts a row inflated elsewhere. bind finds both TextViews by ID and builds the
 * binding only when both exist, otherwise it throws naming the one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemMoreHomeHotArticalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articalTime;

  @NonNull
  public final TextView articalTitle;

  private ListItemMoreHomeHotArticalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articalTime, @NonNull TextView articalTitle) {
    this.rootView = rootView;
    this.articalTime = articalTime;
    this.articalTitle = articalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoreHomeHotArticalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoreHomeHotArticalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the row is added to
    // it afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.list_item_more_home_hot_articals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoreHomeHotArticalsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // artical_time is tried before artical_title, so when both are absent the exception names
    // artical_time.
    missingId: {
      id = R.id.artical_time;
      TextView articalTime = ViewBindings.findChildViewById(rootView, id);
      if (articalTime == null) {
        break missingId;
      }

      id = R.id.artical_title;
      TextView articalTitle = ViewBindings.findChildViewById(rootView, id);
      if (articalTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a row of another root type throws
      // ClassCastException.
      return new ListItemMoreHomeHotArticalsBinding((RelativeLayout) rootView, articalTime,
          articalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
