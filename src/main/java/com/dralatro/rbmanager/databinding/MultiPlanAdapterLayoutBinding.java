/*
 * Gives typed access to multi_plan_adapter_layout: a LinearLayout root holding two TextViews, an
 * inner LinearLayout and a RecyclerView. Both inflate overloads inflate the layout and pass it to
 * bind, which can also take a view inflated elsewhere. bind resolves the four children in
 * declaration order and keeps them in final fields. The binding only finds the RecyclerView;
 * nothing here configures it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class MultiPlanAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMultiPlanDel;

  /**
   * Although the ID suggests a button, the view is a LinearLayout. If the layout changes this
   * element's type, the field type and the lookup below must change with it.
   */
  @NonNull
  public final LinearLayout btnMultiPlanSend;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final RecyclerView recyclerview;

  private MultiPlanAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMultiPlanDel, @NonNull LinearLayout btnMultiPlanSend,
      @NonNull TextView planNameTv, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnMultiPlanDel = btnMultiPlanDel;
    this.btnMultiPlanSend = btnMultiPlanSend;
    this.planNameTv = planNameTv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters. The explicit addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_plan_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPlanAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_multi_plan_del;
      TextView btnMultiPlanDel = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiPlanDel == null) {
        break missingId;
      }

      id = R.id.btn_multi_plan_send;
      LinearLayout btnMultiPlanSend = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiPlanSend == null) {
        break missingId;
      }

      id = R.id.plan_name_tv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic lookup casts to RecyclerView on assignment. A view with this ID but another
      // type throws ClassCastException instead of reaching the null check.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new MultiPlanAdapterLayoutBinding((LinearLayout) rootView, btnMultiPlanDel,
          btnMultiPlanSend, planNameTv, recyclerview);
    }
    // Example: with the first three children present but recyclerview absent, id is
    // R.id.recyclerview at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
