/*
 * Gives typed access to multi_plan_fun_item_layout: a LinearLayout root holding a single TextView.
 * Both inflate overloads delegate to bind, which resolves that one child and fails with its
 * resource name if it is absent.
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

public final class MultiPlanFunItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiFuncNameTv;

  private MultiPlanFunItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multiFuncNameTv) {
    this.rootView = rootView;
    this.multiFuncNameTv = multiFuncNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPlanFunItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPlanFunItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. addView attaches the view afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_plan_fun_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPlanFunItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.multi_func_name_tv;
      TextView multiFuncNameTv = ViewBindings.findChildViewById(rootView, id);
      if (multiFuncNameTv == null) {
        break missingId;
      }

      // This line is reached only when the TextView was found. A root element that is not a
      // LinearLayout still throws ClassCastException here.
      return new MultiPlanFunItemLayoutBinding((LinearLayout) rootView, multiFuncNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
