/*
 * Binds a list_item_type_popup_window entry to its LinearLayout root, a type_text TextView and an
 * underline view. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and then call bind. bind checks type_text before underline and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ListItemTypePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as plain View, so any widget class under the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private ListItemTypePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeText, @NonNull View underline) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTypePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTypePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the entry itself; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_type_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTypePopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The lookup for underline runs only after type_text was found; with both absent, the
      // message names type_text.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when both
      // children exist.
      return new ListItemTypePopupWindowBinding((LinearLayout) rootView, typeText, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
