/*
 * Binds the item_printer_info layout, a RelativeLayout root with two TextViews, to typed final
 * fields. inflate builds the view tree and passes its root to bind. bind succeeds only when both
 * IDs resolve under that root, and otherwise throws naming the absent one.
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

public final class ItemPrinterInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrinterInfoKey;

  @NonNull
  public final TextView tvPrinterInfoValue;

  /**
   * Both parameters are TextViews, so the order tvPrinterInfoKey then tvPrinterInfoValue must
   * match the call at the end of bind.
   */
  private ItemPrinterInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrinterInfoKey, @NonNull TextView tvPrinterInfoValue) {
    this.rootView = rootView;
    this.tvPrinterInfoKey = tvPrinterInfoKey;
    this.tvPrinterInfoValue = tvPrinterInfoValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_printer_info_key is absent, the lookup of tv_printer_info_value never runs, and the
      // exception names the key view's ID.
      id = R.id.tv_printer_info_key;
      TextView tvPrinterInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterInfoKey == null) {
        break missingId;
      }

      id = R.id.tv_printer_info_value;
      TextView tvPrinterInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterInfoValue == null) {
        break missingId;
      }

      // Once both children are found, a root of any type other than RelativeLayout throws
      // ClassCastException here.
      return new ItemPrinterInfoBinding((RelativeLayout) rootView, tvPrinterInfoKey,
          tvPrinterInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
