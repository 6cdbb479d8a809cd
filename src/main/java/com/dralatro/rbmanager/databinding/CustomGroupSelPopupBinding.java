/*
 * Wraps the custom group selection popup: a LinearLayout root whose bound children are two
 * LinearLayouts, a RecyclerView and a TextView. inflate() builds R.layout.custom_group_sel_popup
 * and calls bind(). bind() resolves ll_add_group, recyclerview, timepicker and tv_sure_id in that
 * order and keeps them in public final fields. A missing child stops bind() with a
 * NullPointerException naming the id where the sequence broke off.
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

public final class CustomGroupSelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddGroup;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvSureId;

  private CustomGroupSelPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddGroup, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout timepicker, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.llAddGroup = llAddGroup;
    this.recyclerview = recyclerview;
    this.timepicker = timepicker;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGroupSelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGroupSelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so parent only supplies layout params; the addView below runs only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_group_sel_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGroupSelPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups in a fixed order, each setting id first. For example, if timepicker is
      // missing, the block breaks after the third lookup with id equal to R.id.timepicker, and
      // tv_sure_id is never searched.
      id = R.id.ll_add_group;
      LinearLayout llAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAddGroup == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new CustomGroupSelPopupBinding((LinearLayout) rootView, llAddGroup, recyclerview,
          timepicker, tvSureId);
    }
    // Converts the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
