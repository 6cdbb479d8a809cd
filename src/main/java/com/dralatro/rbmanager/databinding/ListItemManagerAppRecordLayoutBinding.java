/*
 * Binds the list_item_manager_app_record_layout layout, a LinearLayout root with one
 * DrawableCenterTextView named btn, to a typed field. The inflate overloads create the tree and
 * call bind. Bind looks up btn and throws a NullPointerException with its resource name when it is
 * absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.DrawableCenterTextView;

public final class ListItemManagerAppRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the project's DrawableCenterTextView type, so the btn view must be that class, or bind
   * throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DrawableCenterTextView btn;

  private ListItemManagerAppRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManagerAppRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManagerAppRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_manager_app_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManagerAppRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      DrawableCenterTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new ListItemManagerAppRecordLayoutBinding((LinearLayout) rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
