/*
 * Binds adapter_period_foot_layout, which has a LinearLayout root, and holds its root and one
 * required TextView child. inflate builds the tree and hands the root to bind. bind checks for the
 * btn_add_time_set child and throws with its resource name if it is absent. The second public
 * field, footId, is the root itself and not a separate child.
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

public final class AdapterPeriodFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddTimeSet;

  /**
   * This refers to the same object as rootView and getRoot(), because bind casts the root instead
   * of searching for it.
   */
  @NonNull
  public final LinearLayout footId;

  private AdapterPeriodFootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddTimeSet, @NonNull LinearLayout footId) {
    this.rootView = rootView;
    this.btnAddTimeSet = btnAddTimeSet;
    this.footId = footId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPeriodFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The inflater itself never attaches the view, so
   * the value it returns is the layout root that bind expects.
   */
  @NonNull
  public static AdapterPeriodFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_period_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPeriodFootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failure path, just before the break. That still leaves it
    // definitely assigned where the message is built below.
    missingId: {
      TextView btnAddTimeSet = ViewBindings.findChildViewById(rootView, R.id.btn_add_time_set);
      if (btnAddTimeSet == null) {
        id = R.id.btn_add_time_set;
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children and their descendants. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout footId = (LinearLayout) rootView;

      return new AdapterPeriodFootLayoutBinding((LinearLayout) rootView, btnAddTimeSet, footId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
