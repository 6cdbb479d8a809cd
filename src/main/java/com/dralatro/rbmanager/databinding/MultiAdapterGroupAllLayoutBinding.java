/*
 * Gives typed access to multi_adapter_group_all_layout: a LinearLayout root holding a
 * RelativeLayout, an inner LinearLayout, two ImageViews and two TextViews. Both inflate overloads
 * funnel into bind, which resolves the six identified children in a fixed order and keeps them in
 * final fields. The public root field is not a child lookup. It is the root view itself, so root
 * and getRoot() return the same object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class MultiAdapterGroupAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  /**
   * This is the same object as rootView and getRoot(). It names the layout's own top element, not
   * a nested view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private MultiAdapterGroupAllLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull LinearLayout infoContent,
      @NonNull TextView model, @NonNull LinearLayout root, @NonNull ImageView selectIcon,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.infoContent = infoContent;
    this.model = model;
    this.root = root;
    this.selectIcon = selectIcon;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAdapterGroupAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAdapterGroupAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The explicit addView does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_adapter_group_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAdapterGroupAllLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      // root needs no lookup because it is the view passed in. This cast throws ClassCastException
      // for a non-LinearLayout root before select_icon, user_icon and user_name are searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new MultiAdapterGroupAllLayoutBinding((LinearLayout) rootView, content, infoContent,
          model, root, selectIcon, userIcon, userName);
    }
    // Example: if content, info_content and model are found but select_icon is not, id still holds
    // R.id.select_icon at the break. The message then carries that resource's full name, and
    // user_icon and user_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
