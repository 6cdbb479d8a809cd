/*
 * Binds the views of the player_top_view_layout resource to typed fields: a text view and an image
 * button under a relative-layout root. Callers can inflate the layout through either inflate
 * method, both of which end in bind, or hand an already inflated root to bind directly. bind looks
 * up each child by id and builds the binding only when both are found; otherwise it throws with
 * the resource name of the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class PlayerTopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliPlayerBack;

  @NonNull
  public final ImageButton btnShare;

  private PlayerTopViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aliPlayerBack, @NonNull ImageButton btnShare) {
    this.rootView = rootView;
    this.aliPlayerBack = aliPlayerBack;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params
   * fitted to that parent without being added yet; the add happens separately, once, when
   * attachToParent is true.
   */
  @NonNull
  public static PlayerTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_top_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTopViewLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ali_player_back;
      TextView aliPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (aliPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new PlayerTopViewLayoutBinding((RelativeLayout) rootView, aliPlayerBack, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
