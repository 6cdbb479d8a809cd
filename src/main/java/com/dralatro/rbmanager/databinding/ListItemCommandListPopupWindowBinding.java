/*
 * Binds the list_item_command_list_popup_window row, a LinearLayout root holding a command text
 * and an icon. inflate inflates the layout and calls bind, which looks up both children by id and
 * throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemCommandListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commandText;

  @NonNull
  public final ImageView icon;

  private ListItemCommandListPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commandText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.commandText = commandText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommandListPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommandListPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the row root rather than the parent; attaching
    // happens afterwards only when requested.
    View root = inflater.inflate(R.layout.list_item_command_list_popup_window, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommandListPopupWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // command_text is tried before icon, so if both are missing the message names command_text.
    missingId: {
      id = R.id.command_text;
      TextView commandText = ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }

      // id is updated before the lookup, so a missing icon leaves R.id.icon in id for the message
      // below.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new ListItemCommandListPopupWindowBinding((LinearLayout) rootView, commandText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
