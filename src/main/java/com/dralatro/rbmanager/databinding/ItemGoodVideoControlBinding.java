/*
 * Binds the item_good_video_control layout, a RelativeLayout root holding a StaticSwitchButton and
 * two TextViews, to typed final fields. Callers inflate through either overload or hand an
 * existing view to bind. bind checks the three children in a fixed order and throws on the first
 * one it cannot find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton;

public final class ItemGoodVideoControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StaticSwitchButton sbVideoContrl;

  @NonNull
  public final TextView tvContrlDesc;

  @NonNull
  public final TextView tvContrlName;

  private ItemGoodVideoControlBinding(@NonNull RelativeLayout rootView,
      @NonNull StaticSwitchButton sbVideoContrl, @NonNull TextView tvContrlDesc,
      @NonNull TextView tvContrlName) {
    this.rootView = rootView;
    this.sbVideoContrl = sbVideoContrl;
    this.tvContrlDesc = tvContrlDesc;
    this.tvContrlName = tvContrlName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_video_control, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodVideoControlBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The label and the
    // later String share a name, which Java allows because labels live in a separate namespace.
    missingId: {
      id = R.id.sb_video_contrl;
      StaticSwitchButton sbVideoContrl = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoContrl == null) {
        break missingId;
      }

      id = R.id.tv_contrl_desc;
      TextView tvContrlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContrlDesc == null) {
        break missingId;
      }

      id = R.id.tv_contrl_name;
      TextView tvContrlName = ViewBindings.findChildViewById(rootView, id);
      if (tvContrlName == null) {
        break missingId;
      }

      return new ItemGoodVideoControlBinding((RelativeLayout) rootView, sbVideoContrl,
          tvContrlDesc, tvContrlName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
