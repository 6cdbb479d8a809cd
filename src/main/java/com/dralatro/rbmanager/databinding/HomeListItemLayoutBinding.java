/*
 * Turns the home_list_item_layout view tree into an object holding typed references to its root
 * and five descendant views. inflate builds the tree from the layout resource and hands the root
 * to bind, which can also be called directly on a tree inflated elsewhere. bind looks the
 * descendants up one by one in declaration order. It either returns an instance whose fields are
 * all set and final or throws a NullPointerException naming the first id it could not find.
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

public final class HomeListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView approveText;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView viewText;

  private HomeListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView approveText,
      @NonNull ImageView newsCover, @NonNull TextView newsTitle, @NonNull View viewLine,
      @NonNull TextView viewText) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.approveText = approveText;
    this.newsCover = newsCover;
    this.newsTitle = newsTitle;
    this.viewLine = viewLine;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root, not the parent, while a
    // non-null parent still supplies LayoutParams. The root is then added by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById only searches below rootView, so the root has to be taken directly. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // Lookups run in this order, so with both news_cover and view_text absent the exception
      // names news_cover.
      id = R.id.approve_text;
      TextView approveText = ViewBindings.findChildViewById(rootView, id);
      if (approveText == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new HomeListItemLayoutBinding((RelativeLayout) rootView, RelativeLayout1, approveText,
          newsCover, newsTitle, viewLine, viewText);
    }
    // Turns the int id back into a name such as "com.dralatro.rbmanager:id/view_line" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
