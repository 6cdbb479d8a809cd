/*
 * Binds the item_setting_playtms layout to typed fields: inflate creates the view tree, optionally
 * adds it to a parent and passes it to bind, which resolves the container, radio button and label
 * by id in a fixed order. Only a tree containing all three yields an instance; otherwise an
 * exception names the first id not found.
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
 * A view binding class for layout R.layout.item_setting_playtms.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingPlaytmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlaytmsId;

  @NonNull
  public final RadioButton rbPlaytmsId;

  @NonNull
  public final TextView tvPlaytmsId;

  private ItemSettingPlaytmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlaytmsId, @NonNull RadioButton rbPlaytmsId,
      @NonNull TextView tvPlaytmsId) {
    this.rootView = rootView;
    this.llPlaytmsId = llPlaytmsId;
    this.rbPlaytmsId = rbPlaytmsId;
    this.tvPlaytmsId = tvPlaytmsId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingPlaytmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingPlaytmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because addView below does the attaching; the
    // parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.item_setting_playtms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingPlaytmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_playtms_id;
      LinearLayout llPlaytmsId = ViewBindings.findChildViewById(rootView, id);
      if (llPlaytmsId == null) {
        break missingId;
      }

      id = R.id.rb_playtms_id;
      RadioButton rbPlaytmsId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlaytmsId == null) {
        break missingId;
      }

      id = R.id.tv_playtms_id;
      TextView tvPlaytmsId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaytmsId == null) {
        break missingId;
      }

      return new ItemSettingPlaytmsBinding((LinearLayout) rootView, llPlaytmsId, rbPlaytmsId,
          tvPlaytmsId);
    }
    // id still holds the value set just before the failed lookup, so this turns that int into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
