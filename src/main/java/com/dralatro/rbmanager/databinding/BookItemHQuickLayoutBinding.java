/*
 * Binds book_item_h_quick_layout, a LinearLayout with an icon image and an app name text view.
 * bind finds both by id and wraps them with the root in a binding whose fields cannot change.
 * inflate is a convenience that builds the tree first. A missing child ends bind with a
 * NullPointerException naming its id.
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

public final class BookItemHQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final TextView tvAppnameId;

  private BookItemHQuickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconId, @NonNull TextView tvAppnameId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookItemHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookItemHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached. parent only supplies layout params, and addView below attaches
    // the view when asked.
    View root = inflater.inflate(R.layout.book_item_h_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookItemHQuickLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The icon is checked before the app name, so a layout missing both reports iv_icon_id.
      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.tv_appname_id;
      TextView tvAppnameId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameId == null) {
        break missingId;
      }

      return new BookItemHQuickLayoutBinding((LinearLayout) rootView, ivIconId, tvAppnameId);
    }
    // id keeps the value assigned just before the failing lookup, so it names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
