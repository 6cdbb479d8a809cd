/*
 * Binds list_item_edition_popup_window, a LinearLayout root with one date text view, to typed
 * fields. inflate builds the tree and calls bind, which requires date_text. If it is found, bind
 * returns a binding holding that view and the root, and otherwise it throws a NullPointerException
 * naming the ID.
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

public final class ListItemEditionPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Refers to the root itself, not a child: bind assigns the same LinearLayout here and to
   * rootView, so parentLayout and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private ListItemEditionPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditionPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditionPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, and the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.list_item_edition_popup_window, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditionPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // There is no lookup for parentLayout because the root is that element, so only the cast can
      // fail, with a ClassCastException rather than the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new ListItemEditionPopupWindowBinding((LinearLayout) rootView, dateText,
          parentLayout);
    }
    // Reached only when date_text is absent, since it is the single ID this method searches for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
