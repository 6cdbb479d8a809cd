/*
 * Binds the item_setting_unit layout: inflate creates the tree, optionally attaches it and calls
 * bind, which resolves the container, radio button and label by id and keeps them with the root.
 * The returned object holds all of them; a tree missing any one throws instead.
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
 * A view binding class for layout R.layout.item_setting_unit.
 */
@SuppressWarnings("checkstyle:all")
public final class ItemSettingUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are final and set once by the private constructor, so a binding never swaps views
   * after bind.
   */
  @NonNull
  public final LinearLayout llUnitselId;

  @NonNull
  public final RadioButton rbUnitId;

  @NonNull
  public final TextView tvUnitselId;

  private ItemSettingUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUnitselId, @NonNull RadioButton rbUnitId,
      @NonNull TextView tvUnitselId) {
    this.rootView = rootView;
    this.llUnitselId = llUnitselId;
    this.rbUnitId = rbUnitId;
    this.tvUnitselId = tvUnitselId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a parent to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingUnitBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for the error: the first id that returns null is the one
    // reported, such as rb_unit_id when the radio button is absent.
    missingId: {
      id = R.id.ll_unitsel_id;
      LinearLayout llUnitselId = ViewBindings.findChildViewById(rootView, id);
      if (llUnitselId == null) {
        break missingId;
      }

      id = R.id.rb_unit_id;
      RadioButton rbUnitId = ViewBindings.findChildViewById(rootView, id);
      if (rbUnitId == null) {
        break missingId;
      }

      id = R.id.tv_unitsel_id;
      TextView tvUnitselId = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitselId == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ItemSettingUnitBinding((LinearLayout) rootView, llUnitselId, rbUnitId,
          tvUnitselId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
