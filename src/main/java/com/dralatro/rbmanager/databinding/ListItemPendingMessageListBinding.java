/*
 * Holds typed references to the views of the list_item_pending_message_list layout: a LinearLayout
 * root with a card, three image views and three text views. Both inflate overloads inflate the
 * layout and end in bind, and a caller can also pass an already inflated root straight to bind.
 * bind looks up each required child by id and either builds the holder or throws. Because the
 * constructor is private and only bind calls it, a returned instance always has every field set.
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

public final class ListItemPendingMessageListBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView badgeImg;

@NonNull
public final CardView cardView;

@NonNull
public final TextView description;

@NonNull
public final ImageView leftIcon;

@NonNull
public final ImageView rightIcon;

@NonNull
public final TextView time;

@NonNull
public final TextView title;

/**
 * Private so that instances only come from bind, which has already checked every view for null.
 */
private ListItemPendingMessageListBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView badgeImg, @NonNull CardView cardView, @NonNull TextView description,
    @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView time,
    @NonNull TextView title) {
  this.rootView = rootView;
  this.badgeImg = badgeImg;
  this.cardView = cardView;
  this.description = description;
  this.leftIcon = leftIcon;
  this.rightIcon = rightIcon;
  this.time = time;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemPendingMessageListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemPendingMessageListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToParent false still lets parent supply layout params, and the view is
  // added by hand below. When attachToParent is true, parent must not be null, or addView throws a
  // NullPointerException.
  View root = inflater.inflate(R.layout.list_item_pending_message_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemPendingMessageListBinding bind(@NonNull View rootView) {
  int id;
  // id always holds the last id looked up, so breaking out of this block leaves it naming the
  // first missing view. Lookups run in field order, starting with badge_img.
  missingId: {
    id = R.id.badge_img;
    ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
    if (badgeImg == null) {
      break missingId;
    }

    id = R.id.cardView;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      break missingId;
    }

    id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      break missingId;
    }

    id = R.id.left_icon;
    ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
    if (leftIcon == null) {
      break missingId;
    }

    id = R.id.right_icon;
    ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
    if (rightIcon == null) {
      break missingId;
    }

    id = R.id.time;
    TextView time = ViewBindings.findChildViewById(rootView, id);
    if (time == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
    // ClassCastException.
    return new ListItemPendingMessageListBinding((LinearLayout) rootView, badgeImg, cardView,
        description, leftIcon, rightIcon, time, title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
