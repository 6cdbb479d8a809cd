/*
 * Wraps the inflated list_item_ai_test_list layout in an object that holds its top LinearLayout
 * and three child views, so callers reach them as fields instead of repeated lookups. Callers
 * either call inflate, which builds the views and hands them to bind, or call bind on a view that
 * is already inflated. bind finds every child by id, throws if any is absent, and only then builds
 * the instance, so a returned binding never has a null field.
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

public final class ListItemAiTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found by the id root in bind, so it is a view inside the inflated layout and not
   * the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private ListItemAiTestListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.root = root;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAiTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAiTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater but attach is always false. This keeps the return value
    // as the item view itself, which bind needs. The add below runs only when asked, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_ai_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAiTestListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other type fails here with a
      // ClassCastException, after every lookup has already passed.
      return new ListItemAiTestListBinding((LinearLayout) rootView, root, type, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
