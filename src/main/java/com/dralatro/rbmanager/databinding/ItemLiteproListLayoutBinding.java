/*
 * Binds the item_litepro_list_layout layout, whose LinearLayout root holds a SwitchButton from an
 * external widget library and a TextView, to two typed fields. inflate produces the view tree and
 * calls bind. bind fails fast with a NullPointerException naming the first absent child ID.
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

public final class ItemLiteproListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchButtonApplet;

  @NonNull
  public final TextView tvAppletName;

  private ItemLiteproListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchButtonApplet, @NonNull TextView tvAppletName) {
    this.rootView = rootView;
    this.switchButtonApplet = switchButtonApplet;
    this.tvAppletName = tvAppletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiteproListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiteproListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_litepro_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the inflated root even when it was attached, so the caller keeps
    // direct access to the item views.
    return bind(root);
  }

  @NonNull
  public static ItemLiteproListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_button_applet;
      SwitchButton switchButtonApplet = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonApplet == null) {
        break missingId;
      }

      id = R.id.tv_applet_name;
      TextView tvAppletName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppletName == null) {
        break missingId;
      }

      return new ItemLiteproListLayoutBinding((LinearLayout) rootView, switchButtonApplet,
          tvAppletName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
