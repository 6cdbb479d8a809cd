/*
 * Binds the item_ai_desk_function layout: a LinearLayout root with the ImageView ivFunctionIcon
 * and the TextView tvFunctionName. Both inflate overloads delegate to bind, which throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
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

public final class ItemAiDeskFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final TextView tvFunctionName;

  private ItemAiDeskFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFunctionIcon, @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDeskFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached view with no parent. Inside a RecyclerView or another container, the
    // three-argument form lets the parent supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDeskFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so bind receives the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_ai_desk_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDeskFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which keeps the failing ID available after the block.
    missingId: {
      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      return new ItemAiDeskFunctionBinding((LinearLayout) rootView, ivFunctionIcon,
          tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
