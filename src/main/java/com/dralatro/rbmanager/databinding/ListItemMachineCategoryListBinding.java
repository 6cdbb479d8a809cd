/*
 * Binds the list_item_machine_category_list layout to typed fields for a CardView, a cover image
 * and a title under a LinearLayout root. The inflate overloads build the tree and call bind. Bind
 * finds the three children in that order and throws a NullPointerException naming the first one
 * missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemMachineCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AndroidX CardView, so the view carrying cardView must be that class for the
   * binding to build.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  private ListItemMachineCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMachineCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMachineCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_machine_category_list, parent, false);
    // Adding the view after inflating, rather than inflating attached, keeps the returned root as
    // the row and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMachineCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // If cardView and cover are found but title is not, id is R.id.title at the break, so title is
    // the name in the message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemMachineCategoryListBinding((LinearLayout) rootView, cardView, cover,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
