/*
 * Wraps the view tree of the setrepeat_item_list layout so callers reach its parts as typed
 * fields. Either inflate overload builds the tree and passes its root to bind, which looks up
 * three required children in a fixed order and fails fast if any is absent. The root must be a
 * LinearLayout. Each instance only holds references to the root and those children, and shares no
 * state with other instances.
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

public final class SetrepeatItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDlgselId;

  @NonNull
  public final ImageView ivLeftId;

  @NonNull
  public final TextView tvId;

  private SetrepeatItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDlgselId,
      @NonNull ImageView ivLeftId, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.ivDlgselId = ivDlgselId;
    this.ivLeftId = ivLeftId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetrepeatItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container, so
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetrepeatItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can resolve layout params. Attaching happens
    // separately below, so this method returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.setrepeat_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetrepeatItemListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so on a null result it still names that lookup. For
    // example, if iv_dlgsel_id is found but iv_left_id is not, the exception names iv_left_id.
    missingId: {
      id = R.id.iv_dlgsel_id;
      ImageView ivDlgselId = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgselId == null) {
        break missingId;
      }

      id = R.id.iv_left_id;
      ImageView ivLeftId = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SetrepeatItemListBinding((LinearLayout) rootView, ivDlgselId, ivLeftId, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
