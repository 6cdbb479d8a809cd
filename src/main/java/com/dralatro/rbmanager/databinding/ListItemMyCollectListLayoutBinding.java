/*
 * Binds the list_item_my_collect_list_layout row, a RelativeLayout whose five named children, a
 * FrameLayout, two ImageViews, a TextView and a plain View, become final public fields. inflate
 * builds the row from the layout and sends it to bind; bind can also wrap a row inflated
 * elsewhere. All five lookups must succeed before the private constructor runs, so every field of
 * a built binding refers to a view inside its own row.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemMyCollectListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverContent;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Typed only as View, so its lookup accepts whatever widget class carries view_line.
   */
  @NonNull
  public final View viewLine;

  private ListItemMyCollectListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverContent, @NonNull ImageView newsCover,
      @NonNull TextView newsTitle, @NonNull ImageView typeIcon, @NonNull View viewLine) {
    this.rootView = rootView;
    this.coverContent = coverContent;
    this.newsCover = newsCover;
    this.newsTitle = newsTitle;
    this.typeIcon = typeIcon;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyCollectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyCollectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater only derives layout params from parent; the
    // optional add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_collect_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyCollectListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups follow field order, starting with cover_content; the first null stops the block, so
    // with news_title and view_line both missing only news_title is reported.
    missingId: {
      id = R.id.cover_content;
      FrameLayout coverContent = ViewBindings.findChildViewById(rootView, id);
      if (coverContent == null) {
        break missingId;
      }

      id = R.id.news_cover;
      ImageView newsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsCover == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the row's root is
      // not a RelativeLayout.
      return new ListItemMyCollectListLayoutBinding((RelativeLayout) rootView, coverContent,
          newsCover, newsTitle, typeIcon, viewLine);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
