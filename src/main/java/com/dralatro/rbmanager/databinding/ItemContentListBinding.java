/*
 * Binds the item_content_list layout: a LinearLayout root with two ImageViews,
 * ivClickableIndicator and select, and the TextView unit. Inflation goes through bind, which
 * resolves the three IDs in order and throws a NullPointerException with the resource name of the
 * first missing one rather than leaving any field null.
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

public final class ItemContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches lookup order in bind, so the first declared missing view is the one
   * reported.
   */
  @NonNull
  public final ImageView ivClickableIndicator;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView unit;

  private ItemContentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClickableIndicator, @NonNull ImageView select, @NonNull TextView unit) {
    this.rootView = rootView;
    this.ivClickableIndicator = ivClickableIndicator;
    this.select = select;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself. The parent, if given, only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_clickable_indicator;
      ImageView ivClickableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivClickableIndicator == null) {
        break missingId;
      }

      // If iv_clickable_indicator resolves but select does not, id equals R.id.select at the
      // break, and unit is never searched.
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new ItemContentListBinding((LinearLayout) rootView, ivClickableIndicator, select,
          unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
