/*
 * Binds the list_item_my_comments_list_head_layout row, a RelativeLayout with a single TextView
 * exposed as commentHead. inflate creates the row from the layout and passes it to bind, which can
 * also wrap a row inflated elsewhere. bind throws, naming comment_head, if that TextView is not
 * found.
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

public final class ListItemMyCommentsListHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentHead;

  private ListItemMyCommentsListHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentHead) {
    this.rootView = rootView;
    this.commentHead = commentHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyCommentsListHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyCommentsListHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add is done separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_comments_list_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyCommentsListHeadLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // With one lookup, a break here always means comment_head was not found.
    missingId: {
      id = R.id.comment_head;
      TextView commentHead = ViewBindings.findChildViewById(rootView, id);
      if (commentHead == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a RelativeLayout.
      return new ListItemMyCommentsListHeadLayoutBinding((RelativeLayout) rootView, commentHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
