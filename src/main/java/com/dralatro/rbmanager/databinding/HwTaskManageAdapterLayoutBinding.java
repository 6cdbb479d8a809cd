/*
 * Binds a hw_task_manage_adapter_layout tree: a LinearLayout root containing a further
 * LinearLayout and two TextViews. inflate builds the tree and hands it to bind. bind resolves the
 * three children in order and then either constructs the binding or throws, naming the first ID it
 * could not find.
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

public final class HwTaskManageAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a descendant with its own ID, not the root. findChildViewById skips the root view, so
   * the root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llTaskItem;

  @NonNull
  public final TextView tvTaskSub;

  @NonNull
  public final TextView tvTaskType;

  /**
   * Private, so instances come only from bind, after all three children are found.
   */
  private HwTaskManageAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaskItem, @NonNull TextView tvTaskSub,
      @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.llTaskItem = llTaskItem;
    this.tvTaskSub = tvTaskSub;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwTaskManageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwTaskManageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but not for attaching. When the one-argument overload
    // passes null, the root keeps no layout params from the XML.
    View root = inflater.inflate(R.layout.hw_task_manage_adapter_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwTaskManageAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The checks run ll_task_item, then tv_task_sub, then tv_task_type. With the two TextViews
    // both absent, the message names tv_task_sub.
    missingId: {
      id = R.id.ll_task_item;
      LinearLayout llTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (llTaskItem == null) {
        break missingId;
      }

      id = R.id.tv_task_sub;
      TextView tvTaskSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSub == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as a ClassCastException only once
      // all children exist.
      return new HwTaskManageAdapterLayoutBinding((LinearLayout) rootView, llTaskItem, tvTaskSub,
          tvTaskType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
