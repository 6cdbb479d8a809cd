/*
 * Wraps the home_popup_layout view tree in an object holding its LinearLayout root, a CheckBox, an
 * ImageView and an ImageButton. inflate builds the tree and passes the root to bind, which finds
 * each child by id. bind returns a complete instance or throws a NullPointerException naming the
 * first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HomePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final ImageView homeBgPopupId;

  /**
   * The view with id tv_close must be an ImageButton or a subclass; another widget type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton tvClose;

  private HomePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNoRemind,
      @NonNull ImageView homeBgPopupId, @NonNull ImageButton tvClose) {
    this.rootView = rootView;
    this.cbNoRemind = cbNoRemind;
    this.homeBgPopupId = homeBgPopupId;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent.
    // Attaching happens afterwards through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both cb_no_remind and tv_close reports cb_no_remind.
      id = R.id.cb_no_remind;
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.home_bg_popup_id;
      ImageView homeBgPopupId = ViewBindings.findChildViewById(rootView, id);
      if (homeBgPopupId == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageButton tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new HomePopupLayoutBinding((LinearLayout) rootView, cbNoRemind, homeBgPopupId,
          tvClose);
    }
    // e.g. "com.dralatro.rbmanager:id/tv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
