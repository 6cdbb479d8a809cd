/*
 * Turns the item_setting_playtm layout into typed view references: inflate builds the tree and
 * hands it to bind, which finds the row container, radio button and label by id and keeps them
 * with the root. A returned instance holds all four views; if any one is missing, binding stops
 * with an exception.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for layout R.layout.item_setting_playtm.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingPlaytmBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlaytmId;

  @NonNull
  public final RadioButton rbPlaytmId;

  @NonNull
  public final TextView tvPlaytmId;

  private ItemSettingPlaytmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaytmId, @NonNull RadioButton rbPlaytmId,
      @NonNull TextView tvPlaytmId) {
    this.rootView = rootView;
    this.llPlaytmId = llPlaytmId;
    this.rbPlaytmId = rbPlaytmId;
    this.tvPlaytmId = tvPlaytmId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPlaytmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPlaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params be built; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_setting_playtm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPlaytmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the first missing id; if only
    // the radio button is absent, the message names rb_playtm_id.
    missingId: {
      id = R.id.ll_playtm_id;
      LinearLayout llPlaytmId = ViewBindings.findChildViewById(rootView, id);
      if (llPlaytmId == null) {
        break missingId;
      }

      id = R.id.rb_playtm_id;
      RadioButton rbPlaytmId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlaytmId == null) {
        break missingId;
      }

      id = R.id.tv_playtm_id;
      TextView tvPlaytmId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaytmId == null) {
        break missingId;
      }

      return new ItemSettingPlaytmBinding((LinearLayout) rootView, llPlaytmId, rbPlaytmId,
          tvPlaytmId);
    }
    // Gives a full resource name such as "com.dralatro.rbmanager:id/ll_playtm_id" instead of a bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
