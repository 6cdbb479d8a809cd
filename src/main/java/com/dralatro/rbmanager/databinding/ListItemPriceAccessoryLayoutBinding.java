/*
 * Binds the list_item_price_accessory_layout layout: a LinearLayout root with two text views, name
 * and price. inflate creates the views and defers to bind, which checks name and then price and
 * throws on the first one missing.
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

public final class ListItemPriceAccessoryLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView name;

@NonNull
public final TextView price;

/**
 * Same object as rootView and as getRoot(); bind fills it with a cast rather than an id lookup.
 */
@NonNull
public final LinearLayout root;

private ListItemPriceAccessoryLayoutBinding(@NonNull LinearLayout rootView,
    @NonNull TextView name, @NonNull TextView price, @NonNull LinearLayout root) {
  this.rootView = rootView;
  this.name = name;
  this.price = price;
  this.root = root;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemPriceAccessoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemPriceAccessoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.list_item_price_accessory_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemPriceAccessoryLayoutBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      break missingId;
    }

    id = R.id.price;
    TextView price = ViewBindings.findChildViewById(rootView, id);
    if (price == null) {
      break missingId;
    }

    // No id is set before this cast, so it cannot fail with the missing-view error. A root that is
    // not a LinearLayout throws ClassCastException instead.
    LinearLayout root = (LinearLayout) rootView;

    return new ListItemPriceAccessoryLayoutBinding((LinearLayout) rootView, name, price, root);
  }
  // id names whichever lookup failed: if name was found but price was not, id still holds
  // R.id.price.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
