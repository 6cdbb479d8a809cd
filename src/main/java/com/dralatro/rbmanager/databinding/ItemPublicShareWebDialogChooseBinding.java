/*
 * Wraps the item_public_share_web_dialog_choose layout: a LinearLayout root with an ImageView and
 * a TextView exposed as typed final fields. Both inflate overloads end in bind. bind resolves the
 * two children by ID and either returns a complete binding or throws for the first one missing.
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

public final class ItemPublicShareWebDialogChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTypeIc;

  @NonNull
  public final TextView tvName;

  private ItemPublicShareWebDialogChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTypeIc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgTypeIc = imgTypeIc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicShareWebDialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to creating an item with no container yet; the caller must add getRoot to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicShareWebDialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call because inflating with true would return the parent
    // instead of the item root that bind expects.
    View root = inflater.inflate(R.layout.item_public_share_web_dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicShareWebDialogChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_type_ic;
      // findChildViewById returns null when no view under rootView carries this ID, which sends
      // control to the throw.
      ImageView imgTypeIc = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeIc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPublicShareWebDialogChooseBinding((LinearLayout) rootView, imgTypeIc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
