/*
 * Binds the item_settings_auto_new layout to a single SwitchButton field plus the root; its
 * members match those of the item_settings_auto binding and differ only in the layout resource
 * inflated.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding class for layout R.layout.item_settings_auto_new.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingsAutoNewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbAutoupdId;

  private ItemSettingsAutoNewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbAutoupdId) {
    this.rootView = rootView;
    this.sbAutoupdId = sbAutoupdId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAutoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsAutoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout also uses the id name sb_autoupd_id; bind looks it up only under this tree, so
    // the two layouts do not clash.
    View root = inflater.inflate(R.layout.item_settings_auto_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAutoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sb_autoupd_id;
      SwitchButton sbAutoupdId = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoupdId == null) {
        break missingId;
      }

      // Reached only when the switch was found, so the field is never null.
      return new ItemSettingsAutoNewBinding((LinearLayout) rootView, sbAutoupdId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
