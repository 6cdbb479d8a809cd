/*
 * Binds the ask_mine_qus_layout tree, a LinearLayout holding a date text view and two image views,
 * into one object whose public fields give direct access to those children. inflate creates the
 * tree and passes it to bind. bind looks the three children up in a fixed order and builds the
 * binding only if all are found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AskMineQusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askDateTv;

  @NonNull
  public final ImageView askQusIv;

  @NonNull
  public final ImageView askStateIv;

  private AskMineQusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView askDateTv,
      @NonNull ImageView askQusIv, @NonNull ImageView askStateIv) {
    this.rootView = rootView;
    this.askDateTv = askDateTv;
    this.askQusIv = askQusIv;
    this.askStateIv = askStateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskMineQusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskMineQusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view itself; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.ask_mine_qus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run date, question image, then state image, and the first one that returns null
   * decides the reported id. For example, with both images missing the message names ask_qus_iv,
   * not ask_state_iv.
   */
  @NonNull
  public static AskMineQusLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ask_date_tv;
      TextView askDateTv = ViewBindings.findChildViewById(rootView, id);
      if (askDateTv == null) {
        break missingId;
      }

      id = R.id.ask_qus_iv;
      ImageView askQusIv = ViewBindings.findChildViewById(rootView, id);
      if (askQusIv == null) {
        break missingId;
      }

      id = R.id.ask_state_iv;
      ImageView askStateIv = ViewBindings.findChildViewById(rootView, id);
      if (askStateIv == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated layout is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new AskMineQusLayoutBinding((LinearLayout) rootView, askDateTv, askQusIv, askStateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
