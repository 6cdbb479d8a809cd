/*
 * Binds the item_setting_repeat layout: inflate builds the tree and forwards it to bind, which
 * finds the container and its text view by id and wraps both, with the root, in an immutable
 * holder. Binding a tree that lacks either id throws instead of returning.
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

/**
 * A view binding class for layout R.layout.item_setting_repeat.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRepeatId;

  @NonNull
  public final TextView tvRepeatId;

  /**
   * Only bind calls this, and only after both lookups return non-null.
   */
  private ItemSettingRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRepeatId, @NonNull TextView tvRepeatId) {
    this.rootView = rootView;
    this.llRepeatId = llRepeatId;
    this.tvRepeatId = tvRepeatId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root is unattached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingRepeatBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups run in order; a break skips the constructor and falls through to the throw, with
    // id set to the view that was missing.
    missingId: {
      id = R.id.ll_repeat_id;
      LinearLayout llRepeatId = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatId == null) {
        break missingId;
      }

      id = R.id.tv_repeat_id;
      TextView tvRepeatId = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatId == null) {
        break missingId;
      }

      return new ItemSettingRepeatBinding((LinearLayout) rootView, llRepeatId, tvRepeatId);
    }
    // The ids tried above come from R, so the message gives a readable resource name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
