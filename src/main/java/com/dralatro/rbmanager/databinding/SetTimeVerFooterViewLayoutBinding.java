/*
 * Wraps set_time_ver_footer_view_layout, a RelativeLayout root with one ImageButton, in a binding
 * whose footerRoot field and getRoot both return the root itself. Callers inflate it through
 * either inflate overload, or pass an already inflated root to bind.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class SetTimeVerFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final RelativeLayout footerRoot;

  private SetTimeVerFooterViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull RelativeLayout footerRoot) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.footerRoot = footerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeVerFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeVerFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_time_ver_footer_view_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      // With false, the root is returned unattached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeVerFooterViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // No id is assigned at this step, so id still holds btn_add's id. A wrong root type throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout footerRoot = (RelativeLayout) rootView;

      return new SetTimeVerFooterViewLayoutBinding((RelativeLayout) rootView, btnAdd, footerRoot);
    }
    // Resolves the numeric id to its resource name so the message is readable. Only btn_add can be
    // named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
