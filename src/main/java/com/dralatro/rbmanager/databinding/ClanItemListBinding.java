/*
 * Inflates clan_item_list and binds a ShadowLayout and a text view by ID. inflate creates the tree
 * and passes its root to bind. bind either returns a binding with both views set or throws naming
 * the first absent one.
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

import com.galnovia.ShadowLayout;
import com.dralatro.rbmanager.R;

public final class ClanItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported ShadowLayout class, so the view under sl_btn_id must be that class or a
   * subclass.
   */
  @NonNull
  public final ShadowLayout slBtnId;

  @NonNull
  public final TextView tvId;

  private ClanItemListBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout slBtnId,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.slBtnId = slBtnId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClanItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClanItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. Attachment is done
    // afterwards if requested.
    View root = inflater.inflate(R.layout.clan_item_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClanItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.sl_btn_id;
      // The generic lookup casts to ShadowLayout at this assignment, so a different view class
      // under this ID throws a ClassCastException.
      ShadowLayout slBtnId = ViewBindings.findChildViewById(rootView, id);
      if (slBtnId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root is cast to LinearLayout.
      return new ClanItemListBinding((LinearLayout) rootView, slBtnId, tvId);
    }
    // For a missing tv_id, the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
