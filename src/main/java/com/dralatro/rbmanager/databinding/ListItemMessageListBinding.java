/*
 * Wraps one list_item_message_list row, a LinearLayout holding a CardView, a cover ImageView and
 * two TextViews, and exposes each child as a final field. inflate builds the row from the layout
 * and passes it to bind; a row inflated elsewhere can go straight to bind. bind looks up all four
 * children by ID and constructs the binding only when every lookup succeeds.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView messageCover;

  @NonNull
  public final TextView messagePostTime;

  @NonNull
  public final TextView messageTitle;

  private ListItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView messageCover, @NonNull TextView messagePostTime,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageCover = messageCover;
    this.messagePostTime = messagePostTime;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it, while
    // the add happens in the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order and each stores its ID before searching, so with message_cover
    // and message_title both absent the error names message_cover, the first one tried.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.message_cover;
      ImageView messageCover = ViewBindings.findChildViewById(rootView, id);
      if (messageCover == null) {
        break missingId;
      }

      id = R.id.message_post_time;
      TextView messagePostTime = ViewBindings.findChildViewById(rootView, id);
      if (messagePostTime == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ListItemMessageListBinding((LinearLayout) rootView, cardView, messageCover,
          messagePostTime, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
