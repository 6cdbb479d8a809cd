/*
 * Binds the list_item_my_message_list row, a LinearLayout with three TextViews exposed as
 * description, messagePostTime and title. inflate creates the row from the layout and hands it to
 * bind; bind can also wrap a row inflated elsewhere. bind constructs the binding only after all
 * three TextViews are found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemMyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView messagePostTime;

  @NonNull
  public final TextView title;

  private ListItemMyMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView messagePostTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.messagePostTime = messagePostTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; when attachToParent is true the row is added to it
    // next, which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyMessageListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This ID is also looked up by ListItemMessageListBinding; the search runs inside this row
      // only, so the two layouts never mix their views.
      id = R.id.message_post_time;
      TextView messagePostTime = ViewBindings.findChildViewById(rootView, id);
      if (messagePostTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException; if description is
      // absent, it is reported first, ahead of the later IDs.
      return new ListItemMyMessageListBinding((LinearLayout) rootView, description,
          messagePostTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
