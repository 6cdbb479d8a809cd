/*
 * Inflates command_list_popup_window_layout and binds a CardView and a RecyclerView by ID. inflate
 * produces the root and can attach it to a parent. bind then resolves both views, returning the
 * binding or throwing a NullPointerException that names the first missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CommandListPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the cardView ID, which unlike the other IDs in these bindings is written in camel
   * case.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerview;

  private CommandListPopupWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandListPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popup root that bind casts.
    View root = inflater.inflate(R.layout.command_list_popup_window_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandListPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The search covers all descendants of the root, so the RecyclerView is found however deeply
      // it is nested.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Built only once both views are found, with the root cast to RelativeLayout.
      return new CommandListPopupWindowLayoutBinding((RelativeLayout) rootView, cardView,
          recyclerview);
    }
    // For a missing recyclerview, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
