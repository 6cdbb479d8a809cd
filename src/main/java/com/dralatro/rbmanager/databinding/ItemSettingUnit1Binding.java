/*
 * Binds the item_setting_unit1 layout, which holds a SwitchButton from the com.suke.widget library
 * beside plain views. bind finds two containers, the switch and a label by id, in that order, and
 * keeps them with the root. inflate feeds bind a fresh tree, and any missing view stops binding
 * with an exception naming its id.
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

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding class for layout R.layout.item_setting_unit1.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingUnit1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout here, so the view with inc_auto1_id in the layout has to be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout incAuto1Id;

  @NonNull
  public final LinearLayout llUnitsel1Id;

  @NonNull
  public final SwitchButton sbAutoupd1Id;

  @NonNull
  public final TextView tvUnitsel1Id;

  private ItemSettingUnit1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incAuto1Id, @NonNull LinearLayout llUnitsel1Id,
      @NonNull SwitchButton sbAutoupd1Id, @NonNull TextView tvUnitsel1Id) {
    this.rootView = rootView;
    this.incAuto1Id = incAuto1Id;
    this.llUnitsel1Id = llUnitsel1Id;
    this.sbAutoupd1Id = sbAutoupd1Id;
    this.tvUnitsel1Id = tvUnitsel1Id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingUnit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingUnit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attachToParent decides separately
    // whether addView runs; true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_setting_unit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingUnit1Binding bind(@NonNull View rootView) {
    int id;
    // All four lookups share id; the first one that returns null leaves its id set, so a missing
    // switch reports sb_autoupd1_id even though both containers were already found.
    missingId: {
      id = R.id.inc_auto1_id;
      LinearLayout incAuto1Id = ViewBindings.findChildViewById(rootView, id);
      if (incAuto1Id == null) {
        break missingId;
      }

      id = R.id.ll_unitsel1_id;
      LinearLayout llUnitsel1Id = ViewBindings.findChildViewById(rootView, id);
      if (llUnitsel1Id == null) {
        break missingId;
      }

      id = R.id.sb_autoupd1_id;
      // findChildViewById is generic, so the cast to SwitchButton happens at this assignment.
      SwitchButton sbAutoupd1Id = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoupd1Id == null) {
        break missingId;
      }

      id = R.id.tv_unitsel1_id;
      TextView tvUnitsel1Id = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsel1Id == null) {
        break missingId;
      }

      return new ItemSettingUnit1Binding((LinearLayout) rootView, incAuto1Id, llUnitsel1Id,
          sbAutoupd1Id, tvUnitsel1Id);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
