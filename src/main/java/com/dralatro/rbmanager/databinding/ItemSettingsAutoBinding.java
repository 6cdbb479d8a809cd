/*
 * Binds the item_settings_auto layout, whose only looked-up child is a SwitchButton; inflate
 * creates the tree and bind wraps the switch with the root.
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
 * A view binding class for layout R.layout.item_settings_auto.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingsAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers reach the switch directly through this field.
   */
  @NonNull
  public final SwitchButton sbAutoupdId;

  private ItemSettingsAutoBinding(@NonNull LinearLayout rootView,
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
  public static ItemSettingsAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, with attaching done separately by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup: if sb_autoupd_id is not under rootView, the break falls through to the
      // throw with that id.
      id = R.id.sb_autoupd_id;
      SwitchButton sbAutoupdId = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoupdId == null) {
        break missingId;
      }

      return new ItemSettingsAutoBinding((LinearLayout) rootView, sbAutoupdId);
    }
    // Reports the missing view as a NullPointerException carrying the full resource name, not the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
